package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts and stops the stand-in servers on loopback, and points the app's settings at them.
 */
public final class StandIns {

    private static SpeedTestServer speedTest;
    private static BackendServer backend;
    // A free port the first time, the same ports after: the app's clients keep the URL they were built with
    // for the life of the process, as on a device, while tests start and stop the servers.
    private static int speedTestPort;
    private static int backendPort;

    private StandIns() {
    }

    public static void start() {
        try {
            if (speedTest == null) {
                speedTest = SpeedTestServer.start(speedTestPort);
                speedTestPort = speedTest.port();
            }
            if (backend == null) {
                backend = BackendServer.start(backendPort);
                backendPort = backend.port();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("obralix.speedtest.config.url", speedTest.url("/speedtest-config.php"));
        System.setProperty("obralix.speedtest.servers.url", speedTest.url("/speedtest-servers-static.php"));
        System.setProperty("obralix.macvendor.url", speedTest.url("/macvendors/"));
        System.setProperty("obralix.api.url", backend.url("/"));
    }

    public static void stop() {
        if (speedTest != null) {
            speedTest.stop();
            speedTest = null;
            System.clearProperty("obralix.speedtest.config.url");
            System.clearProperty("obralix.speedtest.servers.url");
            System.clearProperty("obralix.macvendor.url");
        }
        if (backend != null) {
            backend.stop();
            backend = null;
            System.clearProperty("obralix.api.url");
        }
    }
}

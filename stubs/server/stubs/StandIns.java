package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts and stops the stand-in servers on loopback, and points the app's settings at them.
 */
public final class StandIns {

    private static SpeedTestServer speedTest;
    private static BackendServer backend;

    private StandIns() {
    }

    public static void start() {
        try {
            if (speedTest == null) {
                speedTest = SpeedTestServer.start();
            }
            if (backend == null) {
                backend = BackendServer.start();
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

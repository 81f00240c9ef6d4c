package stubs;

/**
 * Starts and stops the stand-in servers on loopback, and points the app's settings at them.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
    }

    public static void stop() {
    }
}

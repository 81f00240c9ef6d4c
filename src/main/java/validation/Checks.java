package validation;

/**
 * Assertion helper for the packet codecs.
 */
public final class Checks {
    private Checks() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new FormatException();
        }
    }
}

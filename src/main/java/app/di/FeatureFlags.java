/*
 * Two boolean constants, each set once in the static initializer.
 */
package app.di;

public final class FeatureFlags {

    public static final boolean ENABLED;
    public static final boolean DISABLED;

    static {
        ENABLED = true;
        DISABLED = false;
    }
}

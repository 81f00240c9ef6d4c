/*
 * Holds one fixed integer constant, assigned once in the static initializer.
 */
package app;

public final class StyleIds {
    public static final int styleId;

    static {
        styleId = 2130969604;
    }
}

/*
 * Holds one fixed integer constant, assigned once in the static initializer.
 */
package app;

public final class ThemeAttrIds {
    public static final int themeAttrId;

    static {
        themeAttrId = 2130772011;
    }
}

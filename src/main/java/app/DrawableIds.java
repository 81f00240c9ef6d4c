/*
 * Holds two fixed integer constants, each assigned once in the static initializer.
 */
package app;

public final class DrawableIds {
    public static final int iconId;
    public static final int titleId;

    static {
        iconId = 2131165371;
        titleId = 2131165398;
    }
}

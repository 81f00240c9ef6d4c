/*
 * Holds integer layout constants: layoutId is fixed in the static initializer, while the other six
 * copy R.layout values when the class initializes.
 */
package app;

public final class LayoutIds {
    public static final int layoutId;

    public static final int buttonRow = R.layout.button_row;
    public static final int historyItem = R.layout.history_item;
    public static final int infoRow = R.layout.info_row;
    public static final int networkInfo = R.layout.network_info;
    public static final int resultScreen = R.layout.result_screen;
    public static final int twoLabel = R.layout.two_label;

    static {
        layoutId = 2130903041;
    }
}

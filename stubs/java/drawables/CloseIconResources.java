// Stand-in for the gms ads internal drawable ids of the interstitial close icons (play-services-ads-lite
// internal): the framework's close icon for both.
package drawables;

public final class CloseIconResources {
    public static final int whiteCloseIcon = android.R.drawable.ic_menu_close_clear_cancel;
    public static final int blackCloseIcon = android.R.drawable.ic_menu_close_clear_cancel;

    private CloseIconResources() {
    }
}

// Stand-in for the gms ads internal close-button geometry, in dp (play-services-ads-lite internal).
package app.ads.overlay;

public final class CloseButtonMargins {
    public final int left;
    public final int right;
    public final int bottom;
    public final int size;

    public CloseButtonMargins(int left, int right, int bottom, int size) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.size = size;
    }
}

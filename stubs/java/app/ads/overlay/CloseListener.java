// Stand-in for the gms ads internal close-button callback (play-services-ads-lite internal).
package app.ads.overlay;

public interface CloseListener {
    void onCloseButtonClicked();
}

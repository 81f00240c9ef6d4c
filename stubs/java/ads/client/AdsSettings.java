// Stand-in for the gms ads internal client singleton (play-services-ads-lite internal).
package ads.client;

public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();

    private AdsSettings() {
    }

    public static AdsSettings getInstance() {
        return INSTANCE;
    }
}

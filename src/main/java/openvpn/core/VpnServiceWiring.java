package openvpn.core;

import com.obralix.vpn.data.local.db.AppDatabase;
import app.manager.DataRemainingManager;

public final class VpnServiceWiring {
    /**
     * The value is stored as given, null included, and a later call replaces it.
     */
    public static void setHandler(BannerAdsBinding bannerAdsBinding, DataRemainingManager handler) {
        bannerAdsBinding.dataRemainingManager = handler;
    }

    public static void setDatabase(BannerAdsBinding bannerAdsBinding, AppDatabase database) {
        bannerAdsBinding.database = database;
    }
}

package app.di2;

import android.content.Context;

import app.billing.BillingManager;
import app.helper.Helper;
import app.manager.PremiumManager;
import app.network.ApiClient;
import app.network.NetworkMonitor;
import com.obralix.vpn.data.local.db.AppDatabase;
import lf.a_2;
import me.b_2;

public final class BillingManagerProvider implements a_2 {
    /**
     * Passes arguments in AppModule's parameter order, and apiClient fills the retrofitManager
     * slot. Change both signatures together.
     */
    public static BillingManager provideBillingManager(Context context, AppDatabase database, NetworkMonitor networkMonitor, Helper helper, PremiumManager premiumManager, ApiClient apiClient) {
        return b_2.c(AppModule.INSTANCE.provideBillingManager(context, database, networkMonitor, helper, premiumManager, apiClient));
    }
}

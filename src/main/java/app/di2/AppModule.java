package app.di2;

import android.content.Context;

import ag.n_2;
import app.billing.BillingManager;
import app.helper.Helper;
import app.manager.DataRemainingManager;
import app.manager.PremiumManager;
import app.manager.Purchase;
import app.network.ApiClient;
import app.network.DataManager;
import app.network.NetworkMonitor;
import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.services.NotificationHelper;

/**
 * Holds only stateless factory methods. The constructor is private, so INSTANCE is the only
 * instance.
 */
public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Uses AppDatabase.COMPANION.getInstance, the same call DaoModule makes to obtain its DAOs.
     */
    public final AppDatabase provideDatabase(Context context) {
        n_2.f(context, "context");
        return AppDatabase.COMPANION.getInstance(context);
    }

    /**
     * Arguments go to BillingManager in this exact order, with retrofitManager last.
     */
    public BillingManager provideBillingManager(Context context, AppDatabase database, NetworkMonitor networkMonitor, Helper helper, PremiumManager premiumManager, ApiClient retrofitManager) {
        n_2.f(premiumManager, "premiumManager");
        n_2.f(retrofitManager, "retrofitManager");
        n_2.c(context);
        n_2.c(database);
        n_2.c(networkMonitor);
        n_2.c(helper);
        return new BillingManager(context, database, networkMonitor, helper, premiumManager, retrofitManager);
    }

    public DataManager provideRepository(AppDatabase database, ApiClient retrofitManager, BillingManager billingManager) {
        n_2.f(retrofitManager, "retrofitManager");
        n_2.f(billingManager, "billingManager");
        n_2.c(database);
        return new DataManager(database, retrofitManager, billingManager);
    }

    private AppModule() {
    }

    public NotificationHelper provideVpnService(Context context) {
        n_2.c(context);
        return new NotificationHelper(context);
    }

    public NetworkMonitor provideConfigManager() {
        return new NetworkMonitor();
    }

    /**
     * Unlike its siblings, this builds no client. It returns whatever
     * ApiClient.Companion.getInstance() gives.
     */
    public ApiClient provideRetrofitManager() {
        ApiClient companion = ApiClient.Companion.getInstance();
        n_2.c(companion);
        return companion;
    }

    /**
     * Every call makes a new Helper. The other no-argument factories also construct fresh objects,
     * except provideRetrofitManager.
     */
    public Helper provideHelper() {
        return new Helper();
    }

    public DataRemainingManager providePurchaseHelper() {
        return new DataRemainingManager();
    }

    public Purchase providePurchase() {
        return new Purchase();
    }

    public PremiumManager providePremiumManager() {
        return new PremiumManager();
    }
}

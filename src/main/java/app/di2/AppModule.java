/*
 * Singleton factory with one method per dependency; the static Provider classes in this package
 * call into AppModule.INSTANCE and add Dagger's non-null check on the result. Factories that take
 * arguments null-check them with Kotlin Intrinsics, which throw NullPointerException, before
 * constructing anything. provideRepository needs a BillingManager, and provideBillingManager
 * builds that from the database, network monitor, work executor, premium manager and API client,
 * so those must exist first.
 */
package app.di2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.billing.BillingManager;
import app.work.WorkExecutor;
import app.manager.DataRemainingManager;
import app.manager.PremiumManager;
import app.manager.WorkManagerHolder;
import app.network.ApiClient;
import app.network.DataManager;
import app.network.NetworkMonitor;
import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.services.NotificationHelper;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Uses AppDatabase.Companion.getDatabase, the same call DaoModule makes to obtain its DAOs.
     */
    public final AppDatabase provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppDatabase.Companion.getDatabase(context);
    }

    /**
     * premiumManager and retrofitManager are checked with their names; the other four use plain
     * checkNotNull, so a null among them fails without naming the argument.
     */
    public BillingManager provideBillingManager(Context context, AppDatabase database, NetworkMonitor networkMonitor, WorkExecutor helper, PremiumManager premiumManager, ApiClient retrofitManager) {
        Intrinsics.checkNotNullParameter(premiumManager, "premiumManager");
        Intrinsics.checkNotNullParameter(retrofitManager, "retrofitManager");
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(database);
        Intrinsics.checkNotNull(networkMonitor);
        Intrinsics.checkNotNull(helper);
        return new BillingManager(context, database, networkMonitor, helper, premiumManager, retrofitManager);
    }

    public DataManager provideRepository(AppDatabase database, ApiClient retrofitManager, BillingManager billingManager) {
        Intrinsics.checkNotNullParameter(retrofitManager, "retrofitManager");
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        Intrinsics.checkNotNull(database);
        return new DataManager(database, retrofitManager, billingManager);
    }

    /**
     * Private, so INSTANCE stays the only AppModule.
     */
    private AppModule() {
    }

    /**
     * Despite the method name, this returns a new NotificationHelper built from the context.
     */
    public NotificationHelper provideVpnService(Context context) {
        Intrinsics.checkNotNull(context);
        return new NotificationHelper(context);
    }

    /**
     * Despite the method name, this returns a new NetworkMonitor built with no arguments.
     */
    public NetworkMonitor provideConfigManager() {
        return new NetworkMonitor();
    }

    public ApiClient provideRetrofitManager() {
        // A null from getInstance throws NullPointerException here, before the check in
        // RetrofitManagerProvider.
        ApiClient companion = ApiClient.Companion.getInstance();
        Intrinsics.checkNotNull(companion);
        return companion;
    }

    /**
     * Every call makes a new WorkExecutor. The other no-argument factories also construct fresh objects,
     * except provideRetrofitManager.
     */
    public WorkExecutor provideHelper() {
        return new WorkExecutor();
    }

    /**
     * Returns a DataRemainingManager even though the method is named providePurchaseHelper.
     */
    public DataRemainingManager providePurchaseHelper() {
        return new DataRemainingManager();
    }

    public WorkManagerHolder providePurchase() {
        return new WorkManagerHolder();
    }

    public PremiumManager providePremiumManager() {
        return new PremiumManager();
    }
}

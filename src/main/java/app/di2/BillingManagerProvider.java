/*
 * Static entry point for BillingManager that passes all six arguments unchanged to
 * AppModule.INSTANCE.provideBillingManager.
 */
package app.di2;

import android.content.Context;

import app.billing.BillingManager;
import app.work.WorkExecutor;
import app.manager.PremiumManager;
import app.network.ApiClient;
import app.network.NetworkMonitor;
import com.obralix.vpn.data.local.db.AppDatabase;
import dagger.internal.Preconditions;

public final class BillingManagerProvider {
    public static BillingManager provideBillingManager(Context context, AppDatabase database, NetworkMonitor networkMonitor, WorkExecutor helper, PremiumManager premiumManager, ApiClient apiClient) {
        // checkNotNullFromProvides throws NullPointerException if the factory returns null; null
        // arguments are already rejected inside the factory.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingManager(context, database, networkMonitor, helper, premiumManager, apiClient));
    }
}

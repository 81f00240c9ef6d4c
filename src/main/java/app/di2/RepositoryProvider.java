/*
 * Static entry that builds a DataManager through AppModule.INSTANCE.provideRepository; the caller
 * must already hold the database, the API client and a BillingManager.
 */
package app.di2;

import app.billing.BillingManager;
import app.network.ApiClient;
import app.network.DataManager;
import com.obralix.vpn.data.local.db.AppDatabase;
import dagger.internal.Preconditions;

public final class RepositoryProvider {
    /**
     * The arguments pass through unchanged, and a null apiClient or billingManager fails inside
     * the factory with the parameter named.
     */
    public static DataManager provideRepository(AppDatabase database, ApiClient apiClient, BillingManager billingManager) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(database, apiClient, billingManager));
    }
}

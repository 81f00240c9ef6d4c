package app.di2;

import app.billing.BillingManager;
import app.network.ApiClient;
import app.network.DataManager;
import com.obralix.vpn.data.local.db.AppDatabase;
import lf.a_2;
import me.b_2;

public final class RepositoryProvider implements a_2 {
    /**
     * Keeps AppModule's argument order, and apiClient is passed as its retrofitManager argument.
     */
    public static DataManager provideRepository(AppDatabase database, ApiClient apiClient, BillingManager billingManager) {
        return b_2.c(AppModule.INSTANCE.provideRepository(database, apiClient, billingManager));
    }
}

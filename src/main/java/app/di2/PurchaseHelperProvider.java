/*
 * Static entry returning a new DataRemainingManager from AppModule.INSTANCE.providePurchaseHelper,
 * with a non-null check on the result.
 */
package app.di2;

import app.manager.DataRemainingManager;
import dagger.internal.Preconditions;

public final class PurchaseHelperProvider {
    public static DataRemainingManager providePurchaseHelper() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePurchaseHelper());
    }
}

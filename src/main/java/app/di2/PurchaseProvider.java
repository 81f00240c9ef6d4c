/*
 * Static entry returning a new WorkManagerHolder from AppModule.INSTANCE.providePurchase, checked
 * non-null.
 */
package app.di2;

import app.manager.WorkManagerHolder;
import dagger.internal.Preconditions;

public final class PurchaseProvider {
    public static WorkManagerHolder providePurchase() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePurchase());
    }
}

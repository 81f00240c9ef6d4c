/*
 * Static entry returning a new PremiumManager from AppModule.INSTANCE, which throws
 * NullPointerException if the factory returns null.
 */
package app.di2;

import app.manager.PremiumManager;
import dagger.internal.Preconditions;

public final class PremiumManagerProvider {
    public static PremiumManager providePremiumManager() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePremiumManager());
    }
}

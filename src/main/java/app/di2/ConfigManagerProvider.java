/*
 * Static entry that forwards to AppModule.INSTANCE.provideConfigManager and yields a new
 * NetworkMonitor on each call, checked non-null.
 */
package app.di2;

import app.network.NetworkMonitor;
import dagger.internal.Preconditions;

public final class ConfigManagerProvider {
    public static NetworkMonitor provideConfigManager() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigManager());
    }
}

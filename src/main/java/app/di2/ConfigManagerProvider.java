package app.di2;

import app.network.NetworkMonitor;
import lf.a_2;
import me.b_2;

public final class ConfigManagerProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static NetworkMonitor provideConfigManager() {
        return b_2.c(AppModule.INSTANCE.provideConfigManager());
    }
}

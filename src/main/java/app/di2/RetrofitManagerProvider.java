package app.di2;

import app.network.ApiClient;
import lf.a_2;
import me.b_2;

public final class RetrofitManagerProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static ApiClient provideRetrofitManager() {
        return b_2.c(AppModule.INSTANCE.provideRetrofitManager());
    }
}

package app.di2;

import app.helper.Helper;
import lf.a_2;
import me.b_2;

public final class HelperProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE. Each call yields a new Helper.
     */
    public static Helper provideHelper() {
        return b_2.c(AppModule.INSTANCE.provideHelper());
    }
}

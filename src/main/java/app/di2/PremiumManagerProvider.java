package app.di2;

import app.manager.PremiumManager;
import lf.a_2;
import me.b_2;

public final class PremiumManagerProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static PremiumManager providePremiumManager() {
        return b_2.c(AppModule.INSTANCE.providePremiumManager());
    }
}

package app.di2;

import app.manager.DataRemainingManager;
import lf.a_2;
import me.b_2;

public final class PurchaseHelperProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static DataRemainingManager providePurchaseHelper() {
        return b_2.c(AppModule.INSTANCE.providePurchaseHelper());
    }
}

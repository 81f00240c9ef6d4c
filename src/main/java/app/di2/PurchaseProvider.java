package app.di2;

import app.manager.Purchase;
import lf.a_2;
import me.b_2;

public final class PurchaseProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static Purchase providePurchase() {
        return b_2.c(AppModule.INSTANCE.providePurchase());
    }
}

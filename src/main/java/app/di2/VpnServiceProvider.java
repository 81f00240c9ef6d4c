package app.di2;

import android.content.Context;

import com.obralix.vpn.services.NotificationHelper;
import lf.a_2;
import me.b_2;

public final class VpnServiceProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static NotificationHelper provideVpnService(Context context) {
        return b_2.c(AppModule.INSTANCE.provideVpnService(context));
    }
}

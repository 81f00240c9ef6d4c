/*
 * Static entry for NotificationHelper: each call builds a new one from the context through
 * AppModule.INSTANCE.provideVpnService, then checks it non-null.
 */
package app.di2;

import android.content.Context;

import com.obralix.vpn.services.NotificationHelper;
import dagger.internal.Preconditions;

public final class VpnServiceProvider {
    public static NotificationHelper provideVpnService(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVpnService(context));
    }
}

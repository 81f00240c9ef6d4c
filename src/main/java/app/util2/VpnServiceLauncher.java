/*
 * Controls AppService by sending it intents whose action names the command. Most commands go only
 * to a service that ServiceUtils reports as running; startServiceIfNotRunning does the reverse,
 * and postStartVpnOnBoot starts the service without checking. Each intent goes through
 * ContextCompat.startForegroundService or startService, so on API 26 and up the service is started
 * in the foreground. broadcastConnectionCenter instead sends an in-process local broadcast. The
 * DISCONNECT_BY_USER extra key is shared by the disconnect and broadcast paths.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ServiceUtils;

public final class VpnServiceLauncher {

    public static final VpnServiceLauncher instance = new VpnServiceLauncher();
    private VpnServiceLauncher() {
    }

    public final void resumeVpn(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // If the service is not running, nothing is sent, so a resume never starts the service.
        if (ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            Intent intent = new Intent(context, com.obralix.vpn.services.AppService.class);
            intent.setAction("tohvpn.RESUME_VPN");
            // Android requires a service started in the foreground this way to call
            // startForeground soon afterwards, or the system raises an error.
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public final void startServiceIfNotRunning(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (!ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            Intent intent = new Intent(context, com.obralix.vpn.services.AppService.class);
            intent.setAction("tohvpn.START_SERVICE");

            // ContextCompat already falls back to startService below API 26, so on older devices
            // both branches send the intent the same way.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public final void postStartVpnOnBoot(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Posting to the main looper defers the start until the main thread runs the queued task,
        // and this method returns at once.
        new Handler(Looper.getMainLooper()).post(() -> startVpnOnBoot(context));
    }

    private static final void startVpnOnBoot(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // Any exception from building the intent or starting the service is caught and ignored, so
        // a failed boot start leaves no trace.
        try {
            Intent startVpn = new Intent(context, com.obralix.vpn.services.AppService.class);
            startVpn.setAction("tohvpn.START_VPN_BOOT");
            // FLAG_ACTIVITY_NEW_TASK
            startVpn.addFlags(268435456);
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(context, startVpn);
            } else {
                context.startService(startVpn);
            }
        } catch (Exception e) {
        }
    }

    public final void disconnectVpn(Context context, boolean disconnectByUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            Intent intent = new Intent(context, com.obralix.vpn.services.AppService.class);
            intent.setAction("tohvpn.DISCONNECT_VPN");
            // The caller's choice travels in the DISCONNECT_BY_USER extra for the service to read.
            intent.putExtra("tohvpn.DISCONNECT_BY_USER", disconnectByUser);
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public final void notifyAppUsingVpn(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            Intent intent = new Intent(context, com.obralix.vpn.services.AppService.class);
            intent.setAction("tohvpn.APPUSING_VPN");
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public final void broadcastConnectionCenter(Context context, Boolean disconnectByUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            // The broadcast goes through LocalBroadcastManager, so only receivers registered in
            // this process get it; the package is also set on the intent.
            Intent intent = new Intent("tohvpn.CONNECTION_CENTER_VPN");
            intent.setPackage(context.getPackageName());
            // A null argument adds no extra, so a receiver gets whatever default it passes when
            // reading the value.
            if (disconnectByUser != null) {
                intent.putExtra("tohvpn.DISCONNECT_BY_USER", disconnectByUser.booleanValue());
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public final void startSmartAppVpn(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            Intent intent = new Intent(context, com.obralix.vpn.services.AppService.class);
            intent.setAction("tohvpn.SMARTAPP_VPN");
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public final void startZenneRioVpn(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceUtils.isServiceRunning(com.obralix.vpn.services.AppService.class)) {
            Intent intent = new Intent(context, com.obralix.vpn.services.AppService.class);
            intent.setAction("tohvpn.TRUSTED_WIFI_VPN");
            ContextCompat.startForegroundService(context, intent);
        }
    }
}

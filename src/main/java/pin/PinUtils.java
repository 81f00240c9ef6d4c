/*
 * Both calls go through system services: PowerManager for the check and the settings screens for
 * the request.
 */
package pin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * The battery-optimization exemption that keeps the VPN service running in the background.
 */
public final class PinUtils {
    private PinUtils() {
    }

    public static boolean hasPermission(Context context, String packageName) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    public static void requestPermission(Activity activity, String packageName) {
        // The per-package request dialog is tried first; if starting it throws, the general
        // battery-optimization list opens instead, where the user finds the app by hand.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + packageName));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}

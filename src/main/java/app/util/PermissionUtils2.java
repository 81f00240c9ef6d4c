package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import app.MainApplication;

/**
 * Utility class for handling permission checks and requests.
 *
 */
public class PermissionUtils2 {

    /**
     * Checks if the app has location permission
     *
     * @return true if location permission is granted
     */
    public static boolean hasLocationPermission() {
        Context context = MainApplication.getInstance().getApplicationContext();

        // Below M, permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // -1 is PERMISSION_DENIED, so any other result counts as granted. Only fine location is
        // checked; coarse alone gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != -1;
    }

    /**
     * Checks whether usage access is granted.
     * If not granted, registers a listener that stops watching once it is granted.
     *
     * @param activity The activity context
     * @return true if permission is already granted
     */
    public static boolean ensureUsageAccess(Activity activity) {
        // Every call that finds access missing registers another listener, and each removes only
        // itself once access is granted. Until then the listener keeps a reference to the
        // activity.
        final AppOpsManager appOps = (AppOpsManager)
                activity.getSystemService(Context.APP_OPS_SERVICE);

        final int status = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                activity.getPackageName()
        );

        if (status == AppOpsManager.MODE_ALLOWED) {
            return true; // Permission already granted
        }

        // Permission not granted - listen for changes
        AppOpsManager.OnOpChangedListener listener = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String pkg) {
                // The status is read again because the callback only reports that the op changed,
                // not to which mode.
                int currentStatus = appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        activity.getPackageName()
                );

                if (currentStatus != AppOpsManager.MODE_ALLOWED) {
                    return;
                }

                // Permission granted - stop listening
                appOps.stopWatchingMode(this);
            }
        };

        appOps.startWatchingMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                activity.getPackageName(),
                listener
        );

        return false;
    }

    /**
     * Checks if GPS is enabled
     *
     * @return true if GPS is enabled
     */
    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager)
                MainApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens usage access settings
     *
     * @param activity The activity context
     */
    public static void openUsageAccessSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * Checks if device is running Oreo or newer
     *
     * @return true if SDK >= Oreo
     */
    public static boolean isOreoOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

/*
 * Checks and requests two permissions for the running app: whether the usage-stats app op is
 * granted to its own uid, and whether notifications may be posted. The notification check and
 * request go through the AndroidX compat helpers, and the request result comes back to the given
 * activity's permission callback.
 */
package app.util2

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils2 {

    fun hasUsageStatsPermission(context: Context): Boolean {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName
            )
            // Only MODE_ALLOWED counts as granted, so a default or ignored mode reports false.
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package cannot be found, the permission is treated as missing
            // rather than throwing.
            return false
        }
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    fun hasNotificationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    @TargetApi(33)
    fun requestNotificationPermission(activity: Activity) {
        // 1101 is the request code the activity receives back in its permission result callback,
        // so that callback must check for the same value.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            1101
        )
    }
}

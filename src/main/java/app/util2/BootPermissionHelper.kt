/*
 * Tries a fixed list of maker auto-start screens in order and opens the first one that resolves
 * and starts without throwing; if none does, it falls back to the app-details settings page. One
 * shared instance comes from getInstance.
 */
package app.util2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Leads the user to the screen where the app may be allowed to start on boot: the maker's
 * auto-start screen where one is known, otherwise the app's own system settings.
 */
class BootPermissionHelper private constructor() {

    fun requestPermission(context: Context) {
        val manager = context.packageManager
        // Order matters: the first screen that both resolves and starts wins, and a screen that
        // resolves but throws on start only moves the loop on to the next one.
        for (component in AUTO_START_SCREENS) {
            // NEW_TASK is added on every intent so starting works from any context, not only an
            // activity.
            val intent = Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(manager) != null) {
                try {
                    context.startActivity(intent)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Reached only when no listed screen could be started; a failure here is printed and the
        // call simply returns.
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(details)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val AUTO_START_SCREENS = listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
        )

        private val instance = BootPermissionHelper()

        fun getInstance(): BootPermissionHelper = instance
    }
}

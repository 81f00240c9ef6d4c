/*
 * Builds and posts the app's single ongoing VPN notification, with title and body text that
 * persist between calls and Connect or Disconnect buttons chosen from a connection status. Every
 * posting path builds a notification, stores it in the notification property and posts it under
 * the same id, so each call replaces the previous one. Building from a status goes through
 * createBuilder, which adds buttons for the global VpnStatus level, and then addActions again for
 * the requested status. The notification channel must exist before building on API 26 and above,
 * so the build methods call ensureChannel first. Posting errors are caught and logged rather than
 * thrown.
 */
package com.obralix.vpn.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obralix.vpn.R
import com.obralix.vpn.ui.main.MainActivity
import compat.PendingIntentFlags
import java.util.Random
import openvpn.core.ConnectionStatus
import openvpn.core.VpnStatus
import util.common.DebugLog

class NotificationHelper(private val mContext: Context) {
    /**
     * Stays null until a caller supplies a title; createBuilder then shows the disconnect string
     * instead, and later calls that pass null keep the last title.
     */
    private var title: String? = null
    /**
     * Body text kept between calls in the same way, with the protecting description string used
     * while it is null.
     */
    private var text: String? = null

    /**
     * The notification built most recently, from any build or show method; readable outside,
     * assignable only here.
     */
    var notification: Notification? = null
        private set

    /**
     * Sets the single action button from the status: NOTCONNECTED gives Connect and CONNECTED
     * gives Disconnect. Any other status, or null, leaves the builder with no button.
     */
    private fun addActions(
        builder: NotificationCompat.Builder,
        status: ConnectionStatus?
    ) {
        // createBuilder already added buttons, so clearing first keeps a second call from stacking
        // duplicate buttons.
        builder.clearActions()
        val startVPN = Intent(
            mContext,
            MainActivity::class.java
        )
        startVPN.flags = 603979776
        startVPN.putExtra("do_not_show_lock", true)
        if (status == ConnectionStatus.LEVEL_NOTCONNECTED) {
            startVPN.action = "tohvpn.START_VPN"
            // Each call uses a new random request code, so this PendingIntent is unlikely to match
            // or overwrite one created by an earlier call.
            val notifiIntent = PendingIntent.getActivity(
                mContext,
                Random().nextInt(),
                startVPN,
                PendingIntentFlags.getPendingIntentFlag()
            )
            builder.addAction(
                R.drawable.ic_menu_play,
                mContext.getString(R.string.connect),
                notifiIntent
            )
        } else if (status == ConnectionStatus.LEVEL_CONNECTED) {
            startVPN.action = "tohvpn.DISCONNECT_VPN"
            val notifiIntent = PendingIntent.getActivity(
                mContext,
                Random().nextInt(),
                startVPN,
                PendingIntentFlags.getPendingIntentFlag()
            )
            builder.addAction(
                R.drawable.ic_menu_close_clear_cancel,
                mContext.getString(R.string.cancel_connection),
                notifiIntent
            )
        }
    }

    /**
     * Creates the channel once, on API 26 and above only; later calls find it by id and do
     * nothing.
     */
    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel("CHANNEL_ID_APPLOCKER_SERVICE") == null) {
                val name = "TOH Notification"
                val description = "TOH Notification"
                // On API 26 and above, this channel importance decides how the notification
                // alerts, whatever priority the builder sets.
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel =
                    NotificationChannel("CHANNEL_ID_APPLOCKER_SERVICE", name, importance)
                mChannel.description = description
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * Builds the notification for the given status but does not post it; updateNotification posts
     * it.
     */
    fun buildNotification(status: ConnectionStatus) {
        ensureChannel()
        val notificationBuilder = createBuilder()
        // Request code 0 with a plain MainActivity intent, the same as createBuilder's content
        // intent.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                mContext, 0,
                Intent(mContext, MainActivity::class.java),
                PendingIntentFlags.getPendingIntentFlag()
            )
        )
        // This replaces the buttons createBuilder added from VpnStatus.INSTANCE.getLevel() with buttons
        // for the status passed in.
        addActions(notificationBuilder, status)
        notification = notificationBuilder.build()
    }

    /**
     * Returns a builder with the stored title and text, or their string defaults, as an ongoing
     * notification that does not auto-cancel. Its buttons follow VpnStatus's current level, not a
     * passed-in status.
     */
    fun createBuilder(): NotificationCompat.Builder {
        val intent = Intent(mContext, MainActivity::class.java)
        val contentIntent = PendingIntent.getActivity(
            mContext,
            0,
            intent,
            PendingIntentFlags.getPendingIntentFlag()
        )
        val notificationBuilder = NotificationCompat.Builder(
            mContext,
            "CHANNEL_ID_APPLOCKER_SERVICE"
        )
            .setSmallIcon(R.drawable.ic_app_icon_black_white)
            .setContentTitle(if (title != null) title else mContext.getString(R.string.disconnect))
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    if (text != null) text else mContext.getString(R.string.notification_protecting_description)
                )
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setContentIntent(contentIntent)
        addActions(notificationBuilder, VpnStatus.INSTANCE.getLevel())
        return notificationBuilder
    }

    /**
     * Same as buildNotification, but at maximum priority and with the default notification sound.
     */
    fun buildAlertNotification(status: ConnectionStatus) {
        ensureChannel()
        val notificationBuilder = createBuilder()
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                mContext, 0,
                Intent(mContext, MainActivity::class.java),
                PendingIntentFlags.getPendingIntentFlag()
            )
        )
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder.setSound(soundUri)
        addActions(notificationBuilder, status)
        notification = notificationBuilder.build()
    }

    /**
     * A null msg or title keeps the value stored earlier. For example, updateNotification(null,
     * "Connected", status, null) changes only the title. The intent parameter is not read.
     */
    @SuppressLint("MissingPermission")
    fun updateNotification(
        msg: String?,
        title: String?,
        status: ConnectionStatus,
        intent: Intent?
    ) {
        if (msg != null) {
            text = msg
        }
        if (title != null) {
            this.title = title
        }
        // Building and posting share one try, so a failure in either is only logged and the
        // previous notification stays shown.
        try {
            buildNotification(status)
            NotificationManagerCompat.from(mContext).notify(
                1,
                notification!!
            )
        } catch (e: Throwable) {
            DebugLog.logError(e.message)
        }
    }

    /**
     * Replaces the VPN notification with a request to grant VPN permission; tapping it opens
     * MainActivity with the prepare-and-start extra set.
     */
    @SuppressLint("MissingPermission")
    fun showPermissionNotification() {
        val startVPN = Intent(mContext.applicationContext, MainActivity::class.java)
        startVPN.flags = 603979776
        startVPN.putExtra("tohvpn.ACTION_PREPARE_AND_START_VPN", true)
        // These overwrite the stored text and title, so a later updateNotification with null
        // arguments still shows the permission wording.
        text = mContext.getString(R.string.msg_need_vpn_permission)
        title = mContext.getString(R.string.lbl_connection_request)
        // Fixed request code, unlike addActions, so repeated calls reuse the same PendingIntent
        // slot.
        val notifiIntent = PendingIntent.getActivity(
            mContext,
            63456, startVPN,
            PendingIntentFlags.getPendingIntentFlag()
        )
        val notificationBuilder = NotificationCompat.Builder(
            mContext,
            "CHANNEL_ID_APPLOCKER_SERVICE"
        )
            .setSmallIcon(R.drawable.ic_app_icon_black_white)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setContentIntent(notifiIntent)
        // No action buttons and no ensureChannel call on this path; it relies on the channel
        // created earlier.
        notification = notificationBuilder.build()
        try {
            NotificationManagerCompat.from(mContext).notify(
                1,
                notification!!
            )
        } catch (e: Throwable) {
            DebugLog.logError("Error when show notification" + e.printStackTrace())
        }
    }

    @SuppressLint("MissingPermission")
    fun showAlertNotification(
        msg: String,
        title: String,
        status: ConnectionStatus,
        intent: Intent?
    ) {
        // Both values are non-null here, so they always replace the stored title and text.
        text = msg
        this.title = title
        try {
            buildAlertNotification(status)
            NotificationManagerCompat.from(mContext).notify(
                1,
                notification!!
            )
        } catch (e: Throwable) {
            DebugLog.logError("Error when show notification" + e.printStackTrace())
        }
    }

    fun cancelNotification() {
        val nm = NotificationManagerCompat.from(mContext)
        // cancelAll removes every notification this app has posted, not only the one with id 1.
        nm.cancelAll()
    }

    companion object
}

/*
 * Keeps one ongoing foreground notification that shows live upload and download speed and a
 * data-used total, each panel only while its setting is enabled. A "start_service" intent stamps
 * the sampling time, starts a polling stream for each enabled feature, registers both monitors and
 * posts the notification in its loading state. A "stop_service" intent removes the notification
 * and stops the service. The speed stream samples TrafficStats every 1.5 seconds and the data
 * stream reads daily usage every 10 seconds; both write shared fields and rebuild the whole
 * notification. Monitor callbacks start or dispose a stream when a setting is toggled, and
 * onDestroy tears everything down.
 */
package app.speedservice

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.TrafficStats
import android.os.IBinder
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.AppConstants
import app.AppStrings
import app.LayoutIds2
import app.ViewIds
import app.init.AppManager
import app.util.DataSizeFormatter
import com.blankj.utilcode.util.ActivityUtils
import com.obralix.speedtest.ui.main.SpeedTestActivity
import com.obralix.speedtest.ui.tools.dataused.total.DataUsedActivity
import data.usage2.NetworkUsageReader
import app.monitor.DataUsedMonitor
import app.monitor.SpeedMonitor
import app.intents.PendingIntentFlags
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SpeedNotificationService : Service(), SpeedMonitor.SpeedListener,
    DataUsedMonitor.DataUsedListener {

    companion object {
        /**
         * Used for both notify and startForeground, so every redraw replaces the same notification
         * instead of adding one.
         */
        private const val NOTIFICATION_ID = 123
        /**
         * Period of the speed stream only; the data-used stream has its own fixed 10 second
         * period.
         */
        private const val POLL_INTERVAL_MS = 1500L

    }

    private var speedMonitor: SpeedMonitor? = null
    private var dataUsedMonitor: DataUsedMonitor? = null

    /**
     * Replaced by a new instance on every showNotification call; the update helpers write into
     * whatever instance is current, so they must run after it is assigned.
     */
    private lateinit var remoteViews: RemoteViews

    private var speedSubscription: Disposable? = null
    private var dataUsedSubscription: Disposable? = null

    /**
     * Set by updateTrafficStats as scaled bytes per elapsed millisecond and passed to formatSpeed.
     */
    private var uploadSpeed = 0.0
    private var downloadSpeed = 0.0

    /**
     * Filled by loadDataUsage; shown only when the notification is not in its loading state.
     */
    private var dataUsedRx: Long = 0
    private var dataUsedTx: Long = 0

    private var lastSampleTime: Long = 0
    /**
     * -1 means no counter sample yet, so the next updateTrafficStats only records counters and
     * leaves the speeds unchanged.
     */
    private var lastTxBytes: Long = -1
    private var lastRxBytes: Long = -1

    /**
     * Resets the baseline first, then disposes both streams and unregisters the monitors, which
     * are still null if no start action arrived.
     */
    private fun disposeAll() {
        resetTrafficBaseline()
        speedSubscription?.dispose()
        dataUsedSubscription?.dispose()
        speedMonitor?.unregister()
        dataUsedMonitor?.unregister()
    }

    /**
     * Takes one more sample to refresh lastSampleTime, then drops the counters so a later restart
     * does not compute a delta across the gap.
     */
    private fun resetTrafficBaseline() {
        updateTrafficStats()
        lastRxBytes = -1
        lastTxBytes = -1
    }

    /**
     * The placeholder is hidden only when both panels show; for example, with speed on and data
     * off it becomes visible.
     */
    private fun updateDataUsedVisibility() {
        val dataUsedEnabled = AppManager.getInstance().settings.isDataUsedEnabled()
        if (dataUsedEnabled && AppManager.getInstance().settings.isSpeedEnabled()) {
            remoteViews.setViewVisibility(ViewIds.placeholderView, View.GONE)
        } else {
            remoteViews.setViewVisibility(ViewIds.placeholderView, View.VISIBLE)
        }
    }

    /**
     * isEmptyData is true only for the first notification after start, so both fields show the
     * loading text instead of zero sizes.
     */
    private fun updateDataUsedViews(isEmptyData: Boolean) {
        val dataUsedEnabled = AppManager.getInstance().settings.isDataUsedEnabled()
        if (dataUsedEnabled) {
            remoteViews.setViewVisibility(ViewIds.dataUsedLayout, View.VISIBLE)
            val txText = if (isEmptyData) {
                applicationContext.resources.getString(AppStrings.loading)
            } else {
                DataSizeFormatter.formatSize(dataUsedTx)
            }
            remoteViews.setTextViewText(ViewIds.dataUsedTxText, txText)
            val rxText = if (isEmptyData) {
                applicationContext.resources.getString(AppStrings.loading)
            } else {
                DataSizeFormatter.formatSize(dataUsedRx)
            }
            remoteViews.setTextViewText(ViewIds.dataUsedRxText, rxText)
        } else {
            remoteViews.setViewVisibility(ViewIds.dataUsedLayout, View.GONE)
        }
    }

    private fun updateSpeedViews() {
        val speedEnabled = AppManager.getInstance().settings.isSpeedEnabled()
        if (speedEnabled) {
            val uploadText = DataSizeFormatter.formatSpeed(uploadSpeed)
            val downloadText = DataSizeFormatter.formatSpeed(downloadSpeed)
            remoteViews.setViewVisibility(ViewIds.speedLayout, View.VISIBLE)
            remoteViews.setTextViewText(ViewIds.uploadSpeedText, uploadText)
            remoteViews.setTextViewText(ViewIds.downloadSpeedText, downloadText)
        } else {
            remoteViews.setViewVisibility(ViewIds.speedLayout, View.GONE)
        }
    }

    private fun bindClickIntents() {
        // Resolve the activity to launch when the user taps the speed panel:
        // the class given by the formatter if any, else the top activity while
        // the app is in the foreground, else the main speed test activity.

        var activityCls: Class<*>? = DataSizeFormatter.getLaunchActivityClass()
        // Both helpers are called on DataSizeFormatter; a class it returns is used as is.
        if (activityCls == null) {
            if (!DataSizeFormatter.isAppInForeground(this)) {
                activityCls = SpeedTestActivity::class.java
            } else {
                val topActivity = ActivityUtils.getTopActivity();
                activityCls = topActivity::class.java
            }
        }

        // The request codes 456 and 789 differ, so the two panels get separate PendingIntents
        // rather than sharing one.
        val resultIntent = Intent(applicationContext, activityCls)
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Create the PendingIntent
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            456,
            resultIntent,
            PendingIntentFlags.pendingIntentFlags()
        )
        remoteViews.setOnClickPendingIntent(ViewIds.speedLayout, resultPendingIntent)


        val dataResultIntent = Intent(applicationContext, DataUsedActivity::class.java)
        dataResultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val dataResultPendingIntent = PendingIntent.getActivity(
            this,
            789,
            dataResultIntent,
            PendingIntentFlags.pendingIntentFlags()
        )
        remoteViews.setOnClickPendingIntent(ViewIds.dataUsedLayout, dataResultPendingIntent)
    }

    private fun startMonitors() {
        speedMonitor = SpeedMonitor(this).apply {
            register(applicationContext)
        }
        dataUsedMonitor = DataUsedMonitor(this).apply {
            register(applicationContext)
        }
    }

    /**
     * Rebuilds the full layout and notification on every call, which happens on each poll tick,
     * each toggle and once at start.
     */
    private fun showNotification(loading: Boolean) {
        // First we'll setup the layout
        remoteViews = RemoteViews(packageName, LayoutIds2.speedNotification)

        bindClickIntents()
        updateDataUsedViews(loading)
        updateSpeedViews()
        updateDataUsedVisibility()

        val mBuilder = NotificationCompat.Builder(this, "SkyChat")
            .setPriority(1)
            .setSmallIcon(AppConstants.notificationIcon)

        val notification = mBuilder.setCustomContentView(remoteViews).build()

        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(NOTIFICATION_ID, notification)
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Switching off disposes the stream; the last speeds stay in the fields, but updateSpeedViews
     * hides the panel when the setting is off.
     */
    override fun onSpeedToggled(active: Boolean) {
        if (active) {
            startSpeedPolling()
        } else {
            speedSubscription?.let {
                if (!it.isDisposed) it.dispose()
            }
        }
        showNotification(false)
    }

    override fun onDataUsedToggled(active: Boolean) {
        if (active) {
            startDataUsedPolling()
        } else {
            dataUsedSubscription?.let {
                if (!it.isDisposed) it.dispose()
            }
        }
        showNotification(false)
    }

    private fun startSpeedPolling() {
        // interval first emits after one period, so startWith(1) adds an immediate tick. Work is
        // observed on the main thread, where all fields and RemoteViews updates happen.
        speedSubscription = Observable
            .interval(POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .startWith(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation()).subscribe(
                {
                    Timber.d("getDataStream!")
                    updateTrafficStats()
                    showNotification(false)
                },
                { e -> Timber.d("Throw here: %s", e.message) }
            )
    }

    private fun startDataUsedPolling() {
        dataUsedSubscription = Observable
            .interval(10_000, TimeUnit.MILLISECONDS)
            .startWith(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation()).subscribe(
                {
                    Timber.d("getDataUsed!")
                    loadDataUsage()
                    showNotification(false)
                },
                { e -> Timber.d("Throw here: %s", e.message) }
            )
    }

    private fun loadDataUsage() {
        // Only the first entry of the result is read, so the result needs at least one element.
        val usage = NetworkUsageReader.getInstance()
            .getDailyUsage(this.applicationContext, 1)
        dataUsedTx = usage[0].download
        dataUsedRx = usage[0].upload
    }

    /**
     * Counters are multiplied by 1024 and then differenced, and the delta is divided by the
     * elapsed milliseconds. For example, if the tx counter rises by 3000 over 1500 ms, the delta
     * is 3,072,000 and uploadSpeed becomes 2048.0.
     */
    private fun updateTrafficStats() {
        val trafficTxBytes = TrafficStats.getTotalTxBytes() * 1024
        val trafficRxBytes = TrafficStats.getTotalRxBytes() * 1024
        // When the last counters are still -1, these deltas are computed but not used.
        val txDelta = trafficTxBytes - lastTxBytes
        val rxDelta = trafficRxBytes - lastRxBytes

        synchronized(this) {
            val currentTime = SystemClock.elapsedRealtime()
            if (lastTxBytes >= 0) {
                uploadSpeed = 1.0 * txDelta / (currentTime - lastSampleTime)
            }
            if (lastRxBytes >= 0) {
                downloadSpeed = 1.0 * rxDelta / (currentTime - lastSampleTime)
            }
            // Updated even on a first sample, so the next delta uses this time as its start.
            lastSampleTime = currentTime
        }

        lastRxBytes = trafficRxBytes
        lastTxBytes = trafficTxBytes
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand")
        // Actions are compared as literal strings; any other action changes nothing.
        if (intent.action == "start_service") {
            lastSampleTime = SystemClock.elapsedRealtime()

            if (AppManager.getInstance().settings.isSpeedEnabled()) {
                startSpeedPolling()
            }
            if (AppManager.getInstance().settings.isDataUsedEnabled()) {
                startDataUsedPolling()
            }
            startMonitors()
            showNotification(true)
        } else if (intent.action == "stop_service") {
            //stop service
            stopForeground(true)
            stopSelfResult(startId)
        }

        // Once killed, the service is not restarted by the system.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }
}

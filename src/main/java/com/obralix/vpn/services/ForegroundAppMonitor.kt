/*
 * Polls Android usage events once per second and turns them into a stream of foreground package
 * names. A tick is dropped unless usage-stats permission is granted. Otherwise the last
 * move-to-foreground event of the past five seconds is wrapped, dropped if absent, mapped to its
 * package, compared with the previous value and passed through OwnPackageExcludeFilter.
 */
package com.obralix.vpn.services

import android.annotation.SuppressLint
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.text.TextUtils
import com.obralix.vpn.data.models.UsageEventWrapper
import io.reactivex.Observable
import app.util2.PermissionUtils2
import java.util.concurrent.TimeUnit

class ForegroundAppMonitor constructor(
    private val mContext: Context
) {
    /**
     * Polls recent usage events and emits the package of the latest app moved to the foreground.
     */
    @SuppressLint("InlinedApi")
    private fun buildForegroundAppFlow(): Observable<String> {
        return Observable.interval(100, 1000, TimeUnit.MILLISECONDS)
            .filter { PermissionUtils2.hasUsageStatsPermission(mContext) }
            .map { number: Long? ->
                val mUsm =
                    mContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val time = System.currentTimeMillis()
                val events = mUsm.queryEvents(time - 5000, time)
                var event: UsageEvents.Event? = null
                while (events != null && events.hasNextEvent()) {
                    // A fresh Event is needed on each pass because getNextEvent fills the given
                    // object in place.
                    val temp = UsageEvents.Event()
                    events.getNextEvent(temp)
                    if (temp.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND && !TextUtils.isEmpty(
                            temp.packageName
                        )
                    ) {
                        event = temp
                    }
                }
                UsageEventWrapper(event)
            }
            .filter(HasUsageEventFilter)
            .map(EventPackageMapper)
            .distinctUntilChanged()
            .filter(OwnPackageExcludeFilter)
    }

    val foregroundPackages: Observable<String>
        get() = buildForegroundAppFlow()
}

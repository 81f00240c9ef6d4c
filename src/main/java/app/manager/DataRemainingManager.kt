/*
 * Keeps a free-data allowance counter that starts at the remote-config free amount, drops as
 * traffic is consumed, grows when free data is added, and tells registered listeners about
 * changes. The counter may go negative internally, but readers through remainingBytes and
 * isDataExhausted see it clamped at zero. resetFreeData zeroes the allowance and the four
 * free-byte fields, resets the VPN service stats and clears stored free traffic in the database on
 * a background coroutine.
 */
package app.manager

import android.content.Context
import app.settings.RemoteConfig
import com.blankj.utilcode.util.Utils
import com.obralix.vpn.base.IterableSnapshotList
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.services.TrafficStats2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import openvpn.core.VpnStatus
import util.common.DebugLog

class DataRemainingManager {
    private val listeners = IterableSnapshotList<Listener>()

    // Raw amount, may drop below zero while data is consumed
    @Volatile
    private var remaining: Long = RemoteConfig.companion.getInstance().freeDataBytes

    /**
     * The getter clamps negatives to zero and the setter stores the value unchanged.
     */
    var remainingBytes: Long
        get() = if (remaining >= 0) remaining else 0
        set(value) {
            remaining = value
        }
    var freeBytesA: Long = 0
    var freeBytesB: Long = 0
    var freeBytesC: Long = 0
    var freeBytesD: Long = 0
    var uploadTotal: Long = 0
    var downloadTotal: Long = 0
    var dataLimit: Long = 0
    var sessionDownload: Long = 0
    var sessionUpload: Long = 0
    var lastSessionUsage: Long = 0

    val isDataExhausted: Boolean
        get() = remainingBytes <= 0

    fun consumeData(consumed: Long) {
        // Writes the raw field without clamping and without notifying listeners.
        remaining -= consumed
    }

    fun addFreeData(freeData: Long) {
        // Goes through the clamped getter, so a raw -500 plus 1000 gives 1000, not 500.
        remainingBytes += freeData
        notifyRemainingChanged()
    }

    fun resetFreeData() {
        DebugLog.logDebug("REMAINING : resetFreeData")
        // Reset both down and up data stats of VPN service
        VpnStatus.INSTANCE.resetStats()

        remainingBytes = 0
        freeBytesD = 0
        freeBytesC = 0
        freeBytesB = 0
        freeBytesA = 0

        // Clear the stored traffic stats
        GlobalScope.launch {
            val appContext: Context = Utils.getApp()
            val trafficDao = AppDatabase.getDatabase(appContext).getTrafficDao()
            trafficDao.clearFreeTraffic()
        }
    }

    fun addListener(listener: Listener?) {
        // Current traffic counters are pushed only when addItem returns true and the listener is
        // non-null.
        if (listeners.addItem(listener) && listener != null) {
            // Push the latest stats to a newly added listener
            listener.onUsageChanged(TrafficStats2.INSTANCE.bytesOut, TrafficStats2.INSTANCE.bytesIn)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.removeItem(listener)
    }

    fun notifyRemainingChanged() {
        for (listener in listeners) {
            // Listeners receive the raw value, which can be negative, unlike remainingBytes.
            listener.onRemainingChanged(remaining)
        }
    }

    fun notifyUsageChanged(usageDownload: Long, usageUpload: Long) {
        for (listener in listeners) {
            listener.onUsageChanged(usageDownload, usageUpload)
        }
    }

    interface Listener {
        fun onRemainingChanged(remain: Long)
        fun onUsageChanged(usageDownload: Long, usageUpload: Long) {}
    }

    companion object
}

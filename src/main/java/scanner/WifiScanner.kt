/*
 * The first addListener starts a task that reposts itself; each run scans, stores the result and
 * notifies a copy of the listener list, so a listener may add or remove listeners inside its
 * callback. Only stop ends the loop; removing every listener does not.
 */
package scanner

import android.os.Handler
import source.WifiScanSource

/**
 * Scans periodically on the handler's thread and hands each result to the listeners, until
 * stopped.
 */
class WifiScanner(
    private val source: WifiScanSource,
    private val handler: Handler,
    private val intervalMs: Long
) {
    private val listeners = ArrayList<WifiScanListener>()
    private val dataStore = WifiDataStore()
    private var running = false

    private val scanTask = object : Runnable {
        override fun run() {
            if (!running) return
            source.startScan()
            val data = source.read()
            dataStore.wifiData = data
            for (listener in ArrayList(listeners)) {
                listener.onWifiData(data)
            }
            handler.postDelayed(this, intervalMs)
        }
    }

    fun addListener(listener: WifiScanListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        // A listener added while scanning gets the stored result at once rather than waiting up to
        // intervalMs; a duplicate add is not stored twice but still receives it.
        if (!running) {
            running = true
            handler.post(scanTask)
        } else {
            dataStore.wifiData?.let { listener.onWifiData(it) }
        }
    }

    fun removeListener(listener: WifiScanListener) {
        listeners.remove(listener)
    }

    fun stop() {
        // Clearing the flag also stops a run already queued; a later addListener starts scanning
        // again.
        running = false
        handler.removeCallbacks(scanTask)
    }
}

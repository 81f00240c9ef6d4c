package scanner

import android.os.Handler
import source.WifiScanSource

/**
 * Creates Wi-Fi scanners. A scan runs every 5 seconds, the rate Android allows a foreground app.
 */
object WifiScanners {
    private const val SCAN_INTERVAL_MS = 5000L

    @JvmStatic
    fun create(source: WifiScanSource, handler: Handler): WifiScanner =
        WifiScanner(source, handler, SCAN_INTERVAL_MS)
}

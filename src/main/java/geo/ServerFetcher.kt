package geo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Finds where the user is, to pick the nearest server: the device's last known location when the
 * app may read it.
 */
object ServerFetcher {

    /**
     * Returns (ip, latitude, longitude); the coordinates are null when no location is known, and
     * the caller then sorts servers by quality instead.
     */
    fun fetch(ip: String?): Triple<String?, Double?, Double?> {
        val context = Utils.getApp()
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return Triple(ip, null, null)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return Triple(ip, null, null)
        var best: Location? = null
        try {
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                if (best == null || location.time > best.time) best = location
            }
        } catch (e: SecurityException) {
            return Triple(ip, null, null)
        }
        return Triple(ip, best?.latitude, best?.longitude)
    }
}

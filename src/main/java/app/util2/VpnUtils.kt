/*
 * Helpers for choosing and displaying VPN servers: selecting one server to connect to, splitting a
 * server response into VIP and normal lists, formatting an elapsed time, mapping a sleep setting
 * to a refresh interval and throttling repeated actions. getNearestServer is the main path. It
 * uses a configured server id first, otherwise it drops VIP servers for non-premium users and
 * orders the rest by distance or by quality. It then pings same-country candidates and returns the
 * fastest. lastActionTime is the object's only stored state, and every caller of isThrottleExpired
 * shares it.
 */
package app.util2

import android.content.Context
import android.location.Location
import android.os.SystemClock

import com.obralix.vpn.R
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.api.VPNResponseList

import app.settings.AppPrefs
import app.settings.RemoteConfig
import app.speedtest.model.PingObject
import consent.AdManager
import consent.ViewEffects
import geo.ServerFetcher
import ping.Pinger

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import java.util.LinkedList
import java.util.Locale

object VpnUtils {

    /**
     * Holds the elapsed-realtime milliseconds of the last call that isThrottleExpired accepted.
     */
    private var lastActionTime: Long = 0

    class QualityComparator : Comparator<Server> {
        override fun compare(p0: Server, p1: Server): Int {
            // Sorts by descending quality, because p1 is compared against p0, so a server of
            // quality 9 sorts before one of 5.
            return p1.quality.compareTo(p0.quality)
        }
    }

    /**
     * Orders servers nearest-first from userLocation. serverLocation is scratch space that each
     * compare overwrites, so one instance must not serve two sorts running at once.
     */
    class DistanceComparator(private val serverLocation: Location, private val userLocation: Location) : Comparator<Server> {
        override fun compare(a: Server, b: Server): Int {
            serverLocation.latitude = a.lat
            serverLocation.longitude = a.lng
            val distanceA = userLocation.distanceTo(serverLocation)

            serverLocation.latitude = b.lat
            serverLocation.longitude = b.lng
            val distanceB = userLocation.distanceTo(serverLocation)

            return distanceA.compareTo(distanceB)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getCountryName(countryCode: String): String {
        // Pairs the device's default language with the given region, so the name comes in that
        // language, e.g. "DE" under an English default gives "Germany".
        val locale = Locale(Locale.getDefault().language, countryCode)
        return locale.displayCountry
    }

    /**
     * Returns null for a null list or when no server survives filtering. It must run in a
     * coroutine because the location lookup suspends.
     */
    suspend fun getNearestServer(servers: List<Server>?, ip: String? = null): Server? {
        if (servers == null) return null

        var listTemp = servers
        val fastServerId = RemoteConfig.companion.getInstance().idServerTop
        // An id of zero or below means no server is configured, so the step is skipped.
        if (fastServerId > 0) {
            // The configured server is used only when exactly one server matches its id
            val fastServer = listTemp.singleOrNull { it.id == fastServerId }
            if (fastServer != null) {
                return fastServer
            }
        }

        // The second and third values are used as latitude and longitude; if either is null, the
        // list is sorted by quality instead.
        val myLocationInfo = ServerFetcher.fetch(ip)
        // Non-premium users are never offered a VIP server, so those servers are removed before
        // sorting.
        listTemp = if (AppPrefs.instance.isPremiumPurchased) {
            listTemp
        }
        else {
            listTemp.filterNot { server -> server.isServerVip }
        }
        listTemp = if (myLocationInfo.second != null && myLocationInfo.third != null) {
            val serverLocation = Location("location_server")
            val userLocation = Location("location_user")
            userLocation.latitude = myLocationInfo.second!!
            userLocation.longitude = myLocationInfo.third!!
            listTemp.sortedWith(DistanceComparator(serverLocation, userLocation))
        }
        else {
            listTemp.sortedWith(QualityComparator())
        }
        if (listTemp.isNotEmpty()) {
            // Ping the servers in the same country as the best candidate and keep the fastest
            val pinger = Pinger()
            var fastest = listTemp[0]
            val countryCode = fastest.country_code
            // The top candidate is pinged first to set the time the others must beat. Its result
            // is stored on the Server object itself.
            val pingObject = PingObject(fastest.ip, 1, 0)
            pinger.ping(pingObject)
            fastest.ping = pingObject.result
            // This filter also includes the top candidate, so it is pinged a second time.
            val iterator = listTemp.filter { countryCode == it.country_code }.iterator()
            while (iterator.hasNext()) {
                val server = iterator.next()
                val obj = PingObject(server.ip, 1, 0)
                pinger.ping(obj)
                // A server wins only with a result from 1 up to one below the current best, and
                // results of 0 or less are skipped. E.g. with a best of 80, a server at 40 takes
                // over and a later one at 80 does not.
                if (obj.result in 1 until fastest.ping) {
                    fastest = server
                    fastest.ping = obj.result
                }
            }
            return fastest
        }
        return null
    }

    fun onPremiumUpgraded() {
        // The premium update runs later on the main dispatcher, so the caller returns before ads
        // and views have changed.
        MainScope().launch {
            AdManager.instance.setPremium(true)
            ViewEffects.instance.refresh()
        }
    }

    fun partitionServersByVip(result: VPNResponseList<Server>): Pair<LinkedList<Server>, LinkedList<Server>> {
        val servers = result.data
        val normalServers = LinkedList<Server>()
        val vipServers = LinkedList<Server>()

        // A null data list yields two empty lists, and each list keeps the input order.
        servers?.forEach {
            if (it.isServerVip)
                vipServers.add(it)
            else
                normalServers.add(it)
        }
        return Pair(normalServers, vipServers)
    }
    /**
     * E.g. 90061 seconds gives seconds 1, minutes 1, hours 25 and days 1. That takes the days
     * format with hoursLeft 1, and values below 10 are zero-padded to "01".
     */
    fun formatDuration(context: Context, seconds: Long): String {
        val duration = seconds
        val seconds = duration % 60
        val minutes = duration / 60 % 60
        val hours = duration / 3600
        val days: Int = (hours / 24).toInt()
        if (days > 0) {
            val hoursLeft = hours - (days * 24)
            return context.getString(
                R.string.time_count_format2, "$days ${
                    context.getString(if (days == 1) R.string.one_day else R.string.many_day)}, ",
                if (hoursLeft < 10) "0$hoursLeft" else hoursLeft,
                if (minutes < 10) "0$minutes" else minutes,
                if (seconds < 10) "0$seconds" else seconds
            )
        }
        return context.getString(
            R.string.time_count_format,
            if (hours < 10) "0$hours" else hours,
            if (minutes < 10) "0$minutes" else minutes,
            if (seconds < 10) "0$seconds" else seconds
        )
    }

    fun isThrottleExpired(): Boolean {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Calls less than 300 ms after the last accepted one return false and leave the stamp
        // unchanged. E.g. with calls at 1000, 1200 and 1300 ms, the results are true, false and
        // true.
        if (elapsedRealtime - lastActionTime < 300) {
            return false
        }
        lastActionTime = SystemClock.elapsedRealtime()
        return true
    }

    fun getUpdateIntervalSeconds(): Int {
        // Maps settings 1 to 5 onto 5, 10, 30, 60 and 300 seconds, and any other value gives 0.
        return when (AppPrefs.instance.timeToSleep) {
            1 -> 5
            2 -> 10
            3 -> 30
            4 -> 60
            5 -> 300
            else -> 0
        }
    }
}

/*
 * Runs a staged Wi-Fi safety scan and a separate download-speed test, reporting each step as a
 * TestState. startScanSafety runs five checks in a fixed order (signal, internet reach,
 * encryption, ARP spoofing, DNS hijacking) and hands each result to a listener. Each scoring check
 * takes the running total and returns a Progress whose percent holds that total plus any points
 * earned, and startScanSafety copies it back into score after the internet, encryption and ARP
 * checks. The passes add 5, 15, 40 and 40 points, for a top total of 100. measureDownloadSpeed is
 * independent: it loads a server list, then downloads from the first server.
 */
package safety

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.MainApplication
import app.speedtest.ConfigTaskKt
import app.speedtest.DownloadTaskKt
import app.speedtest.model.TestState
import app.util.DataSizeFormatter
import app.util.PermissionUtils2
import app.util.SignalLevels
import app.wifi.ArpSpoofingChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import logging.Logger
import ping.PingResult
import speedtest.PingTask
import util.common.PermissionUtil
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.HashMap

class SafetyHelper(private val coroutineScope: CoroutineScope, private val mContext: Context) {

    private var mWifiManager: WifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Running total for the current scan; startScanSafety resets it to 0 at the start of each
     * scan.
     */
    private var score: Int = 0
    /**
     * Index of the stage most recently started; it starts at -1, before any scan.
     */
    private var stage: Int = -1

    /**
     * Adds 5 points only when the ping succeeds. Any exception from the ping is turned into a
     * failed PingResult, so this check never throws from the ping.
     */
    private suspend fun checkConnectToInternet(score: Int): TestState {
        val pingResult = withContext(Dispatchers.IO) {
            try {
                PingTask("https://google.com").call()
            } catch (e: Exception) {
                PingResult.FAIL()
            }
        }
        return if (pingResult.success) {
            TestState.Progress(1, true, score + 5, 0L)
        } else {
            TestState.Progress(1, false, score, 0L)
        }
    }

    /**
     * Adds 15 points when the network counts as encrypted. It starts from "Wi-Fi on and GPS on"
     * and turns false only if the matching scanned access point advertises OPEN.
     */
    private suspend fun checkNetworkEncrypt(score: Int): TestState {
        val hasEncrypt = withContext(Dispatchers.IO) {
            var accepted = mWifiManager.isWifiEnabled && PermissionUtils2.isGpsEnabled()
            val bssid: String = mWifiManager.connectionInfo.bssid
            Logger.tree.info("bssid : $bssid")

            // force a fresh AP scan
            mWifiManager.startScan()

            if (PermissionUtil.hasLocationPermission(mContext)) {
                val scanResults = mWifiManager.scanResults
                if (scanResults != null && !scanResults.isEmpty()) {
                    // exactly one scanned access point must match the connected BSSID
                    val touchedAp = scanResults.single { scanResult -> scanResult.BSSID == bssid }
                    val capabilities = touchedAp.capabilities
                    if (capabilities != null && capabilities.contains("OPEN")) {
                        accepted = false
                    }
                    Logger.tree.debug("capabilities: " + capabilities)
                }
            }
            accepted
        }
        return TestState.Progress(2, hasEncrypt, score + (if (hasEncrypt) 15 else 0), 0L)
    }

    /**
     * The gateway and device addresses come from the DHCP info as ints and are turned into dotted
     * strings. A true result from the checker adds 40 points.
     */
    private suspend fun scanARPSpoofing(scope: CoroutineScope, score: Int): TestState {
        val bssid: String = mWifiManager.connectionInfo.bssid
        val gatewayIP: String = DataSizeFormatter.intToIp(mWifiManager.dhcpInfo.gateway)
        val deviceIP: String = DataSizeFormatter.intToIp(mWifiManager.dhcpInfo.ipAddress)
        Logger.tree.debug("bssid: $bssid - gateway: $gatewayIP - ipAddress: $deviceIP")
        val arpSpoofingChecker = ArpSpoofingChecker(bssid, gatewayIP, deviceIP)
        val rs = arpSpoofingChecker.checkArpSpoofing(scope)
        return TestState.Progress(3, rs, score + (if (rs) 40 else 0), 0L)
    }

    /**
     * Adds 40 points only if none of up to five made-up host names resolves.
     */
    private suspend fun scanDNSHijacking(score: Int): TestState =
        withContext(Dispatchers.IO) {
            var s: String
            var noDnsHijacking = false
            val map: MutableMap<String, Int> = HashMap<String, Int>()
            // resolve random, non-existent host names; any answer means the DNS is tampered with
            for (i in 0..4) {
                try {
                    // The seed is the current time in milliseconds, so each pass hashes a
                    // different value and produces a different name.
                    s = md5(System.currentTimeMillis().toString() + "dsniff")!!
                    val domain: String = "www." + s.substring(0, 6) + "." + s.substring(7, 10)
                    Logger.tree.debug(" DNSHijacking fakeHostAddress: $domain")
                    val isf: InetAddress? = resolveHost(domain)
                    if (isf != null) {
                        val ip: String = isf.hostAddress
                        // Counts how often each returned address appears; only whether the map is
                        // empty matters for the result.
                        if (map[ip] == null || (map[ip] ?: 0) < 1) {
                            map[ip] = 1
                        } else {
                            map[ip] = map[ip]!! + 1
                        }
                    }
                } catch (e: Exception) {
                    Logger.tree.error(e)
                    // Any other failure ends the loop early. An empty map still counts as "no
                    // hijacking".
                    break
                }
            }
            val setEntry: Set<Map.Entry<String, Int>> = map.entries
            if (setEntry.isEmpty()) noDnsHijacking = true
            TestState.Progress(4, noDnsHijacking, score + (if (noDnsHijacking) 40 else 0), 0L)
        }

    /**
     * The server-list URL can be overridden by a system property. On a config failure it returns
     * Finished(5, false, 0) without downloading.
     */
    suspend fun measureDownloadSpeed() : TestState.Finished {
        Logger.tree.info("begin")
        // load config
        val configLoader = ConfigTaskKt(coroutineScope, System.getProperty("obralix.speedtest.servers.url", "https://c.speedtest.net/speedtest-servers-static.php"))
        val result2 = configLoader.loadConfig()
        if (!result2.success) {
            Logger.tree.info("fail config")
            return TestState.Finished(5, false, 0L)
        }
        // build a task
        val path = "/speedtest/random3000x3000.jpg" + "?avoidcache=" + Date().time
        val task =  DownloadTaskKt(coroutineScope, "http://" + result2.servers[0].host , path)

        // execute
        val result = task.start()
        Logger.tree.info("end " + result.success)
        // The speed is reported only on success; otherwise it is 0.
        return TestState.Finished(5, result.success, if (result.success) result.speed else 0L)
    }

    /**
     * Each stage's state goes to the listener as soon as that stage finishes. The return value is
     * built from stage, whether the scan completed or stopped on an exception.
     */
    suspend fun startScanSafety(listener: (TestState) -> Unit) : TestState.Failed {
        try {
            var lastTestState: TestState?
            this.score = 0

            // init state
            lastTestState = TestState.Idle()
            listener(lastTestState)

            // scan wifi info
            stage = 0
            lastTestState = checkWifiSignal()
            listener(lastTestState)
            if (lastTestState is TestState.Progress && !lastTestState.isIndeterminate) {
                Logger.tree.info("Connect Wifi fail!")
                // yield suspends and throws CancellationException if the scope's job was
                // cancelled. That exception is an Exception, so the catch below ends the scan
                // quietly.
                yield()
            }

            // scan internet connexion
            stage = 1
            // The cast holds because checkConnectToInternet returns Progress in both branches. The
            // same holds for the encryption and ARP casts below.
            val testState: TestState.Progress = checkConnectToInternet(this.score) as TestState.Progress
            this.score = testState.percent
            listener(testState)
            if (!testState.isIndeterminate) {
                Logger.tree.info("Connect Internet fail!")
            }

            // encrypt wifi
            stage = 2

            val tsEncrypt: TestState.Progress = checkNetworkEncrypt(this.score) as TestState.Progress
            Logger.tree.info("Network encrypt : " + tsEncrypt.isIndeterminate)
            this.score = tsEncrypt.percent
            listener(tsEncrypt)

            Logger.tree.info("coroutine is alive : " + coroutineScope.isActive + " - " + this.score)
            yield()

            // check ARP Spoofing
            stage = 3
            val arpStatus: TestState.Progress =
                scanARPSpoofing(coroutineScope, this.score) as TestState.Progress
            this.score = arpStatus.percent
            listener(arpStatus)

            Logger.tree.info("coroutine is alive : " + coroutineScope.isActive + " - " + this.score)
            yield()

            // check DNS Hijacking
            stage = 4
            // The DNS result goes only to the listener. Its percent is not copied into score.
            val dnsStatus: TestState = scanDNSHijacking(this.score)
            listener(dnsStatus)
            Logger.tree.info("coroutine is alive : " + coroutineScope.isActive + " - " + this.score)
            yield()


        } catch (exception: Exception) {
            Logger.tree.error(exception)
        } finally {
            Logger.tree.info("finally end safetyTest!")
        }
        return TestState.Failed(6, stage == 6)
    }

    /**
     * Returns null only for UnknownHostException, which is the normal outcome for a name that does
     * not exist. Other exceptions reach the caller's catch.
     */
    private fun resolveHost(domain: String): InetAddress? {
        return try {
            InetAddress.getByName(domain)
        } catch (uhe: UnknownHostException) {
            null
        }
    }

    /**
     * Reads the RSSI through the application instance's WifiManager and buckets it with
     * SignalLevels.bucketer. The bucket goes in the last Progress argument, and the score stays 0.
     */
    private suspend fun checkWifiSignal() : TestState {
        val strengthWifiSignal = withContext(Dispatchers.IO) {
            val applicationContext: Context = MainApplication.getInstance().applicationContext
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo: WifiInfo = wifiManager.connectionInfo
            val rssi = connectionInfo.rssi
            SignalLevels.bucketer.quantize(rssi)
        }
        Logger.tree.info("Wifi signal : " + strengthWifiSignal)
        return TestState.Progress(0, true, 0, strengthWifiSignal.toLong())
    }

    private fun md5(input: String): String? {
        return try {
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            digest.reset()
            digest.update(input.toByteArray(StandardCharsets.UTF_8))
            val sb: StringBuilder = StringBuilder()
            for (b: Byte in digest.digest()) {
                val value = b.toInt() and 0xFF
                // Pads single-digit bytes so every byte gives two hex characters. For example,
                // byte 5 gives "05" and byte -1 becomes 0xFF, giving "ff". A 16-byte digest
                // therefore yields 32 characters.
                if (Integer.toHexString(value).length == 1) {
                    sb.append("0")
                    sb.append(Integer.toHexString(value))
                } else sb.append(Integer.toHexString(value))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // Returns null when MD5 is unavailable. The !! in scanDNSHijacking then throws, which
            // ends that loop.
            null
        }
    }

    companion object

}

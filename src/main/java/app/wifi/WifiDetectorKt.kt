/*
 * Scans the device's local IPv4 subnet for reachable hosts and reports them to a
 * WifiDetectorListener. The network callbacks onNetworkAvailable and onNetworkLost set the
 * connected flag. startTask waits until the first of those callbacks has run, then launches
 * loadData in the held scope. loadData reads the local address, netmask and gateway, works out the
 * host range from the prefix length, and queues one asynchronous probe per address. The probes
 * report nodes one at a time, the combined result is awaited and filtered, and the scan is wrapped
 * in onScanStateChanged(true) and onScanStateChanged(false).
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.util.Patterns
import app.MainApplication
import app.R
import logging.Logger
import app.speedtest.model.Manufacturer
import app.speedtest.model.WifiDetector
import app.util.NetworkInfo2
import app.util.WifiInfoUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class WifiDetectorKt(private val coroutineScope: CoroutineScope, private val wifiDetectorListener: WifiDetectorListener) {

    /**
     * Inclusive bounds of the scanned address range as unsigned 32-bit values in a Long,
     * recomputed on each loadData call.
     */
    private var rangeStart: Long = 0
    private var rangeEnd: Long = 0
    private var rangeSize: Long = 0
    private var progress: Int = 0

    /**
     * Written only by the network callbacks; loadData and every probe read it to decide whether to
     * report results or an error.
     */
    private var connected = false
    /**
     * Holds the local IPv4 address rather than a network name; runAsync compares it with each host
     * address to recognise this device.
     */
    private var ssid: String? = null
    private var macAddress: String? = null
    private var gateway: String? = null
    /**
     * Interface name substituted into the shell commands and regex patterns used when DHCP gives
     * no usable netmask.
     */
    private var defaultInterface = "eth0"
    /**
     * The all-ones mask acts as the "no DHCP mask" marker that sends loadData to the command-based
     * prefix lookup.
     */
    private var netmask = "255.255.255.255"
    /**
     * Prefix length kept when every lookup fails or a match cannot be parsed.
     */
    private var cidr = 24
    private var localAddress: Long = 0

    companion object {
        /**
         * Direction of the next address to visit in back and forth scanning
         */
        private const val SCANNING_BACKWARD_IP = 1
        private const val SCANNING_FORWARD_IP = 2
    }

    /**
     * Alternation state for the back and forth loop; it is read and flipped once per iteration.
     */
    private var scanningIpFocus = SCANNING_FORWARD_IP

    // Set until the first network callback has told whether wifi is connected
    private var loadDataRunning = true

    /**
     * Set when startTask is called before any network callback; onNetworkAvailable consumes it and
     * restarts the task.
     */
    private var loadPending = false

    /**
     * One shared sentinel that probes return for unreachable or failed addresses; loadData removes
     * it by identity (===), not by equality.
     */
    private val placeholderNode = WifiDetector.Companion.empty()

    /**
     * Resolves a vendor name for a MAC address, caching successful lookups in the manufacturer
     * repository so later calls skip the network.
     */
    suspend fun findNameByMacAddress(mac: String): String {
        if (mac == "00:00:00:00:00:00") return "N/A"
        // Look up if the MAC address is saved in database
        val repository = MainApplication.getInstance().manufacturerRepository
        // On a cache miss, the lookup URL is the base from the system property, or its default,
        // with the MAC appended.
        if (!repository.hasManufacturer(mac)) {
            return try {
                // This mac address does not have a saved result, performing api call
                val macResponse = StringBuilder()
                val macApi = System.getProperty("obralix.macvendor.url", "http://api.macvendors.com/") + mac
                val huc = URL(macApi).openConnection() as HttpURLConnection
                huc.requestMethod = "GET"

                val inputStream = huc.inputStream
                val br = BufferedReader(InputStreamReader(inputStream))

                // Lines are appended without separators, so a multi-line body is saved as one
                // joined string.
                var inputLine = br.readLine()
                while (inputLine != null) {
                    macResponse.append(inputLine)
                    inputLine = br.readLine()
                }
                br.close()

                val manufacturer = macResponse.toString()
                repository.saveManufacturer(Manufacturer(mac, manufacturer))
                manufacturer
            } catch (exception: FileNotFoundException) {
                "N/A"
            } catch (e: IOException) {
                ""
            }
        } else return repository.getManufacturer(mac).vendor
    }


    suspend fun loadData(coroutineScope: CoroutineScope) {

        // When no local IPv4 address is available, both ssid and localAddress keep their previous
        // values, which start as null and 0.
        NetworkInfo2.INSTANCE.getLocalIpv4Address()?.let { ip ->
            ssid = ip

            localAddress = NetworkInfo2.INSTANCE.ipToLong(ip)
        }

        val wifiManager =
            Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val wifiInfo = wifiManager.connectionInfo

        wifiDetectorListener.onSsidChanged(WifiInfoUtils.normalizeSsid(wifiInfo.ssid))
        macAddress = wifiInfo.macAddress ?: macAddress

        // A null conversion keeps the earlier mask and gateway instead of clearing them.
        netmask = NetworkInfo2.INSTANCE.intToIpString(wifiManager.dhcpInfo.netmask) ?: netmask
        gateway = NetworkInfo2.INSTANCE.intToIpString(wifiManager.dhcpInfo.gateway) ?: gateway

        wifiDetectorListener.onScanStateChanged(true)

        progress = 0
        val start = System.currentTimeMillis()

        // A real DHCP mask gives the prefix directly. Otherwise three command and pattern pairs
        // are tried in order, and the first non-null match wins.
        if (netmask != "255.255.255.255") {
            cidr = NetworkInfo2.INSTANCE.ipToMaskLength(netmask)
        } else {
            try {
                /**
                 * Find cidr of mobile network
                 */
                var commandParams = String.format(
                    " -f inet addr show %s",
                    defaultInterface
                )
                val pattern1 = String.format(
                    "\\s*inet [0-9\\.]+\\/([0-9]+) brd [0-9\\.]+ scope global %s$",
                    defaultInterface
                )
                val cidr1 = NetworkInfo2.INSTANCE.runCommandAndMatch(
                    "/system/xbin/ip",
                    commandParams, pattern1
                )
                if (cidr1 != null) {
                    cidr = cidr1.toInt()
                } else {
                    /**
                     * Find cidr of an interface with a peer address
                     */
                    commandParams = String.format(
                        " -f inet addr show %s",
                        defaultInterface
                    )
                    val pattern2 = String.format(
                        "\\s*inet [0-9\\.]+ peer [0-9\\.]+\\/([0-9]+) scope global %s$",
                        defaultInterface
                    )
                    val cidr2 = NetworkInfo2.INSTANCE.runCommandAndMatch(
                        "/system/xbin/ip",
                        commandParams, pattern2
                    )
                    if (cidr2 != null) {
                        cidr = cidr2.toInt()
                    } else {
                        commandParams = " $defaultInterface"
                        val pattern3 = String.format(
                            "^%s: ip [0-9\\.]+ mask ([0-9\\.]+) flags.*", defaultInterface
                        )
                        // This fallback matches a dotted mask instead of a prefix length, so it
                        // goes through ipToMaskLength like the DHCP mask does.
                        val cidr3 = NetworkInfo2.INSTANCE.runCommandAndMatch(
                            "/system/bin/ifconfig",
                            commandParams,
                            pattern3
                        )

                        if (cidr3 != null) {
                            cidr = NetworkInfo2.INSTANCE.ipToMaskLength(cidr3)
                        } else {
                            Logger.tree.info("cannot find cidr, using default /24")
                        }
                    }
                }
            } catch (exception: NumberFormatException) {
                Logger.tree.info("cannot find cidr, using default /24 ${exception.message}")
                // use default value in error case
            }
        }


        val hostBits = 32 - cidr
        if (cidr < 31) {
            rangeStart = (localAddress shr hostBits shl hostBits) + 1
            rangeEnd = (rangeStart or ((1 shl hostBits) - 1).toLong()) - 1
        } else {
            rangeStart = (localAddress shr hostBits shl hostBits)
            rangeEnd = (rangeStart or ((1 shl hostBits) - 1).toLong())
        }

        rangeSize = rangeEnd - rangeStart + 1

        val devices: ConcurrentLinkedDeque<Deferred<WifiDetector>> = ConcurrentLinkedDeque()

        // Back and forth ordering is used only when the local address falls inside the computed
        // range; otherwise every address is queued in ascending order.
        if (rangeStart <= localAddress && localAddress <= rangeEnd) {
            Logger.tree.info("Back and forth scanning")
            // The device's own address and the first address of the range are queued before the
            // loop, so their probes start first.
            devices.add(runAsync(coroutineScope, localAddress))
            devices.add(runAsync(coroutineScope, rangeStart))
            var backward = localAddress
            var forward = localAddress + 1
            for (i in 0 until rangeSize) {
                // yield only suspends briefly so other coroutines can run; the loop keeps queuing
                // probes even while disconnected.
                if (!connected) {
                    Logger.tree.info("Break 1")
                    yield()
                }
                if (backward <= localAddress) {
                    scanningIpFocus = SCANNING_FORWARD_IP
                } else if (forward > rangeEnd) {
                    scanningIpFocus = SCANNING_BACKWARD_IP
                }

                if (scanningIpFocus == SCANNING_BACKWARD_IP) {
                    devices.add(runAsync(coroutineScope, backward))
                    backward--
                    scanningIpFocus =
                        SCANNING_FORWARD_IP // Focus on forward address for the next time
                } else if (scanningIpFocus == SCANNING_FORWARD_IP) {
                    devices.add(runAsync(coroutineScope, forward))
                    forward++
                    scanningIpFocus =
                        SCANNING_BACKWARD_IP // Focus on backward address for the next time
                }

            }

        } else {
            Logger.tree.info("Sequencial scanning")
            // The Long range is inclusive at both ends, so rangeEnd is probed as well.
            for (i in rangeStart..rangeEnd) {
                if (!connected) {
                    Logger.tree.info("Break 2")
                    yield()
                }

                devices.add(runAsync(coroutineScope, i))
            }
        }

        Logger.tree.info("Start scanner!")

        // awaitAll waits for every probe, whether it succeeded or fell back to the placeholder,
        // before the list is filtered and reported.
        val completed =
            devices.awaitAll().filterNot { wifiDetector -> wifiDetector === placeholderNode }

        Logger.tree.info("Time running process: ${System.currentTimeMillis() - start}")

        // connected is checked again after the wait, so losing wifi mid-scan reports LOST_WIFI
        // instead of a partial list. The scanning state is cleared in both cases.
        if (connected) {
            wifiDetectorListener.onDevicesFound(completed)
        } else {
            wifiDetectorListener.onScanError("LOST_WIFI")
        }
        wifiDetectorListener.onScanStateChanged(false)
    }

    /**
     * Checks whether the given address is reachable and resolves the device behind it.
     * An unreachable address or a failure yields the placeholder node.
     */
    private fun runAsync(
        coroutineScope: CoroutineScope,
        ipnumber: Long,
    ): Deferred<WifiDetector> {
        // Runs on the IO dispatcher because isReachable can block for up to 1000 ms for each
        // address.
        return coroutineScope.async(Dispatchers.IO) {
            val ii = NetworkInfo2.INSTANCE.longToIpString(ipnumber)
            try {
                val d = InetAddress.getByName(ii)

                return@async if (!d.isReachable(1000))
                    placeholderNode
                else {

                    val host = d.canonicalHostName

                    val nodeContent = WifiDetector(
                        host,
                        7,
                        d.canonicalHostName,
                        d.hostAddress,
                        "",
                        ""
                    )


                    Logger.tree.info("${Thread.currentThread().name} ${nodeContent.deviceIpAddress} name device ${nodeContent.deviceName}")

                    // A canonical name that is just an IP address means no host name was resolved,
                    // so the unknown-device text is used for both name and label.
                    if (NetworkInfo2.INSTANCE.isValidIp(nodeContent.deviceName)) {
                        nodeContent.deviceName = StringUtils.getString(R.string.txt_device_unknown)
                        nodeContent.deviceLabel = nodeContent.deviceName
                    }
                    var device = NetworkInfo2.INSTANCE.getMacByIp(ii)
                    Logger.tree.info("${Thread.currentThread().name} mac Address : $device")

                    // This device gets its model name, type 1 and its own WLAN MAC. Every other
                    // host has its name reset to hostName, which can again be a plain IP address.
                    ssid?.let {
                        if (it == d.hostAddress) {
                            //My Device
                            nodeContent.deviceName = NetworkInfo2.INSTANCE.getDeviceModel()
                            nodeContent.deviceType = 1
                            device = NetworkInfo2.INSTANCE.getWlanMacAddress()
                        } else {
                            nodeContent.deviceName = d.hostName
                            nodeContent.deviceType = 7
                        }
                    }
                    // The vendor lookup runs only when a MAC was found, the host is not this
                    // device, and the name is still a dotted IP address. In that case the vendor
                    // string replaces the name.
                    device?.let {
                        nodeContent.deviceMacAddress = it
                        if (ssid != d.hostAddress) {
                            val matcher = Patterns.IP_ADDRESS.matcher(nodeContent.deviceName)
                            if (matcher.matches()) {
                                nodeContent.deviceName = findNameByMacAddress(it)
                            }
                        }
                    }
                    // Every node gets the gateway address in devicePort, and the node whose
                    // address equals the gateway is given type 6.
                    gateway?.let { router ->
                        if (router == d.hostAddress) {
                            nodeContent.deviceType = 6
                        }
                        nodeContent.devicePort = router
                    }


                    // Nodes are streamed to the listener only while connected; the node is still
                    // returned for the final list either way.
                    if (connected) {
                        wifiDetectorListener.onDeviceFound(nodeContent)
                    }
                    return@async nodeContent
                }
            } catch (e: Exception) {
                return@async placeholderNode
            }
        }
    }


    /**
     * loadData reports either onDevicesFound or onScanError once per scan, but onDeviceFound can
     * fire many times before either.
     */
    interface WifiDetectorListener {
        fun onWifiStateChanged(isConnected: Boolean)
        fun onSsidChanged(ssid: String)
        fun onDeviceFound(node: WifiDetector)
        fun onDevicesFound(devices: List<WifiDetector>)
        fun onScanError(message: String)
        fun onScanStateChanged(isScanning: Boolean)
    }

    fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
        // With no capabilities for the network, this returns before touching any state, so a
        // deferred startTask stays pending.
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return
        val isWifi = actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        Logger.tree.debug("onAvailable is wifi: $isWifi")
        // A non-wifi network counts as disconnected, so a scan resumed below stops at the
        // connected check.
        connected = isWifi
        wifiDetectorListener.onWifiStateChanged(isWifi)
        loadDataRunning = false

        if (loadPending) {
            Logger.tree.debug("load data is pending while check wifi! Resume check now!")
            loadPending = false
            startTask()
        }
    }

    /**
     * Set when network lost or un-available is called.
     */
    fun onNetworkLost() {
        Logger.tree.info("onLost")
        connected = false
        wifiDetectorListener.onWifiStateChanged(false)
        loadDataRunning = false

        // A deferred start is dropped here, not resumed, because there is no wifi to scan.
        if (loadPending) {
            loadPending = false
        }
    }

    /**
     * Call only when wifi has connected.
     */
    fun startTask() {
        // Before the first network callback the call is only recorded. onNetworkAvailable later
        // calls startTask again to run it.
        if (loadDataRunning) {
            loadPending = true
            return
        }

        if (!connected) {
            Logger.tree.info("Call completed here!")
            return
        }

        coroutineScope.launch { loadData(coroutineScope) }
    }

}

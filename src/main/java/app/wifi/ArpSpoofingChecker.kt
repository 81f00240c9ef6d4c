/*
 * Scans the local IPv4 subnet for hosts and checks each reachable one against the Wi-Fi BSSID, the
 * gateway address and the DHCP address. checkArpSpoofing reads the local address and DHCP netmask,
 * parses ip or ifconfig output for the prefix length when the mask is unknown, and derives the
 * host range. It then launches one startHostCheck coroutine per address on the caller's scope.
 * Each check pings with a one second timeout, looks up the MAC for the address and applies
 * isSpoofedReply. The result is true only when every check returns true, and the fields hold scan
 * state that each call overwrites.
 */
package app.wifi

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import logging.Logger
import app.util.NetworkInfo2
import com.blankj.utilcode.util.Utils
import java.net.InetAddress
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ArpSpoofingChecker(
    private val bssid: String,
    private val getway: String,
    private val dhcp: String
) {
    /**
     * This interface name is used only by the shell fallbacks that find the prefix length.
     */
    private val iface = "eth0"
    private var scanStatus = 0
    private var startLong: Long = 0
    private var endLong: Long = 0
    private var totalAddresses: Long = 0
    /**
     * This sets the direction for the next queued address in the gateway-centred loop: 1 takes the
     * lower cursor and 2 the upper. Because it is a field, its value carries over between calls.
     */
    private var scanDir = 2
    /**
     * The all-ones mask doubles as the marker for an unknown mask. When it remains, the shell
     * fallbacks decide cidr.
     */
    private var netMask: String = "255.255.255.255"
    private var gatewayString: String? = null
    private var gatewayLong: Long = 0
    private var localIpString: String? = null
    /**
     * The prefix length stays 24 when every fallback fails. It is not reset per call, so a later
     * failed lookup keeps the previous value.
     */
    private var cidr = 24

    private fun isSpoofedReply(ipv4: String, targetMac: String?): Boolean {
        // This is true only when a MAC was found, the address is neither the gateway nor the DHCP
        // address, and the MAC equals bssid.
        return !TextUtils.isEmpty(targetMac)
                && !TextUtils.equals(ipv4, getway)
                && !TextUtils.equals(ipv4, dhcp) && TextUtils.equals(bssid, targetMac)
    }

    suspend fun checkArpSpoofing(scope: CoroutineScope): Boolean {
        val ipv4 = NetworkInfo2.INSTANCE.getLocalIpv4Address()
        if (ipv4 != null) {
            localIpString = ipv4
            // gatewayLong holds the local address and is the base that the scan range is masked
            // from. If no address is found, it keeps its previous value, which is 0 on first use.
            gatewayLong = NetworkInfo2.INSTANCE.ipToLong(ipv4)
        }

        val wm: WifiManager = Utils.getApp().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // dhcpInfo stores addresses as ints. A null conversion falls back to the all-ones marker.
        netMask = NetworkInfo2.INSTANCE.intToIpString(wm.dhcpInfo.netmask) ?: "255.255.255.255"
        gatewayString = NetworkInfo2.INSTANCE.intToIpString(wm.dhcpInfo.gateway)

        scanStatus = 0


        if (netMask!="255.255.255.255") {
            cidr = NetworkInfo2.INSTANCE.ipToMaskLength(netMask)
        } else {
            // Three patterns are tried in order: ip output with a broadcast address, ip output
            // with a peer address, then ifconfig's dotted mask converted by ipToMaskLength. A
            // non-numeric capture throws NumberFormatException, which leaves cidr unchanged.
            try {
                // default /24
                var cidrstr = NetworkInfo2.INSTANCE.runCommandAndMatch(
                    "/system/xbin/ip",
                    String.format(
                        " -f inet addr show %s",
                        iface
                    ),
                    String.format(
                        "\\s*inet [0-9\\.]+\\/([0-9]+) brd [0-9\\.]+ scope global %s$",
                        iface
                    )
                )
                if (cidrstr != null) {
                    cidr = cidrstr.toInt()
                } else {
                    cidrstr = NetworkInfo2.INSTANCE.runCommandAndMatch(
                        "/system/xbin/ip",
                        String.format(
                            " -f inet addr show %s",
                            iface
                        ),
                        String.format(
                            "\\s*inet [0-9\\.]+ peer [0-9\\.]+\\/([0-9]+) scope global %s$",
                            iface
                        )
                    )
                    if (cidrstr != null) {
                        cidr = cidrstr.toInt()
                    } else {
                        cidrstr = NetworkInfo2.INSTANCE.runCommandAndMatch(
                            "/system/bin/ifconfig", " " + iface, String.format(
                                "^%s: ip [0-9\\.]+ mask ([0-9\\.]+) flags.*",
                                iface
                            )
                        )
                        if (cidrstr != null) {
                            // netmask:
                            cidr = NetworkInfo2.INSTANCE.ipToMaskLength(cidrstr)
                        } else {
                            Logger.debug("cannot find cidr, using default /24")
                        }
                    }
                }
            } catch (e: NumberFormatException) {
                Logger.debug("cannot find cidr, using default /24 " + e.message)
            }
        }
        // For example, cidr 24 gives reverseP 8 and maxHostNumber 255.
        val reverseP = 32 - cidr
        val maxHostNumber = (1 shl reverseP).toInt() - 1

        if (cidr < 31) {
            startLong = gatewayLong shr reverseP shl reverseP
            startLong++
            endLong = startLong or maxHostNumber.toLong()
            endLong--
        } else {
            startLong = gatewayLong shr reverseP shl reverseP
            endLong = startLong or maxHostNumber.toLong()
        }
        totalAddresses = endLong - startLong + 1L

        // This holds every launched check in launch order, and awaitAll returns the results in
        // that same order.
        val deferred: ConcurrentLinkedDeque<Deferred<Boolean>> = ConcurrentLinkedDeque()

        // The base address and startLong are queued first. The loop then queues totalAddresses
        // more, one per iteration, taking currentea counting down or currenteb counting up as
        // scanDir selects.
        if (inRange(gatewayLong, startLong, endLong)) {
            // first in the middle gatewayLong
            Logger.debug("Back and forth scanning")
            deferred.add(startHostCheck(scope, gatewayLong))
            deferred.add(startHostCheck(scope, startLong))

            var currentea = gatewayLong
            var currenteb = gatewayLong + 1
            for (i in 0..totalAddresses - 1) {
                if (currentea <= gatewayLong) {
                    // upper half of the subnet
                    scanDir = 2
                } else if (currenteb > endLong) {
                    // lower half of the subnet
                    scanDir = 1
                }
                if (scanDir == 1) {
                    deferred.add(startHostCheck(scope, currentea--))
                    scanDir = 2
                } else if (scanDir == 2) {
                    deferred.add(startHostCheck(scope, currenteb++))
                    scanDir = 1
                }
            }
        } else {
            // sequential
            Logger.debug("Sequencial scanning")
            var i = startLong
            // On the sequential path, one check is queued per address from startLong to endLong
            // inclusive.
            while (i <= endLong) {
                deferred.add(startHostCheck(scope, i))
                i++
            }
        }
        // Every check has finished before this loop runs, so the first false only ends the loop
        // and does not cancel any work.
        for (value in deferred.awaitAll()) {
            if (!value) {
                return false
            }
        }
        return true
    }

    private fun inRange(value: Long, start: Long, end: Long): Boolean {
        return value in start..end
    }

    /**
     * The check runs on Dispatchers.IO because the reachability probe and the MAC lookup block.
     * Any exception or an unreachable host leaves checkOk false.
     */
    private fun startHostCheck(scope: CoroutineScope, lg: Long): Deferred<Boolean> {
        return scope.async(Dispatchers.IO) {
            var checkOk = false
            val checkIpOrNull = NetworkInfo2.INSTANCE.longToIpString(lg)
            Logger.debug("run $checkIpOrNull")
            try {
                val address = InetAddress.getByName(checkIpOrNull)
                // The timeout is in milliseconds, so each host waits about one second at most for
                // the probe.
                if (address.isReachable(1000)) {
                    val ipv4 = address.hostAddress
                    val mac = NetworkInfo2.INSTANCE.getMacByIp(checkIpOrNull)
                    checkOk = isSpoofedReply(ipv4, mac)
                    try {
                        Logger.debug("check end $checkIpOrNull : $checkOk")
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
            checkOk
        }
    }
}

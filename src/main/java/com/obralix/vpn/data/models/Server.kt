/*
 * Describes one VPN server whose JSON keys Gson maps to these fields, and which overrides equality
 * only for type-1 entries.
 */
package com.obralix.vpn.data.models

import com.google.gson.annotations.SerializedName

/**
 * Ping defaults to Int.MAX_VALUE, so a server whose ping was never set sorts after every real
 * value in an ascending sort.
 */
data class Server(
    var id: Long = 0,
    @SerializedName("host_name")
    var hostName: String = "",
    @SerializedName("country")
    var country_code: String = "",
    var city: String = "",
    var ip: String = "",
    var quality: Int = 0,
    @SerializedName("vpn_type")
    var vpnType: Int = 0,
    var vpnConfig: String? = null,
    var checked: Boolean = false,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var ping: Int = Int.MAX_VALUE,
    var countryName: String = ""
) {

    // VIP servers are equal when id and config match; others use identity.
    override fun equals(other: Any?): Boolean {
        if (other !is Server) return false
        // Both sides must have type 1; a VIP compared with a non-VIP server takes the identity
        // branch and is unequal.
        return if (vpnType == 1 && other.vpnType == vpnType) {
            id == other.id && vpnConfig == other.vpnConfig
        } else {
            // Two distinct non-VIP objects with identical fields, such as copy() results, compare
            // unequal here.
            super.equals(other)
        }
    }

    /**
     * Uses the same type-1 test as equals.
     */
    val isServerVip: Boolean get() = vpnType == 1

}

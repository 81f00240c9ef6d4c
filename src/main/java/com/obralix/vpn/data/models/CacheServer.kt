/*
 * Describes a VPN server read by Gson, with JSON keys "country" and "vpn_type" filling
 * country_code and vpnType. Two VIP servers are equal by host name alone, while other servers are
 * equal only to themselves.
 */
package com.obralix.vpn.data.models

import com.google.gson.annotations.SerializedName
import l6.CountryInfo

data class CacheServer(
    var hostName: String = "",
    @SerializedName("country") var country_code: String = "",
    var city: String = "",
    var ip: String = "",
    var quality: Int = 0,
    @SerializedName("vpn_type") var vpnType: Int = 0, // 0: free  - 1: vip
    var lat: Double = 0.0,
    var lng: Double = 0.0
) {
    /**
     * Starts at Int.MAX_VALUE, above any measured ping, and sits outside the constructor, so
     * copy() does not carry it over.
     */
    var ping: Int = Int.MAX_VALUE

    var countryName: String = ""

    /**
     * Worked out from country_code on every read, apart from the stored countryName field.
     */
    val finalCountryName: String
        get() = CountryInfo.countryName(country_code)

    val isServerVip: Boolean get() = (vpnType == 1)

    // VIP servers are identified by their host name only
    override fun equals(other: Any?): Boolean {
        return if (other !is CacheServer) false
        else if (vpnType == 1 && vpnType == other.vpnType) {
            hostName == other.hostName
        } else {
            // Here super is Any, so this is an identity check on the same instance.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Mixes in every field, including ping and countryName.
        var result = hostName.hashCode()
        result = 31 * result + country_code.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + quality
        result = 31 * result + vpnType
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + ping
        result = 31 * result + countryName.hashCode()
        return result
    }

    override fun toString(): String =
        "CacheServer(country_code=$country_code, city=$city, quality=$quality, vpnType=$vpnType)"
}

/*
 * Holds a domain, optional credentials and typed config entries, and turns the entries into a
 * type-keyed map.
 */
package com.obralix.vpn.data.models

import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.Locale

data class VPNConfigs(
        val domain: String,
        @SerializedName("uname") val userName: String?,
        @SerializedName("pwd") val password: String?,
        val info: List<VPNConfig2>?
) {
    /**
     * A null info list gives an empty map, and entries with a null config are skipped. Keys are
     * lowercased with Locale.ROOT, so "OpenVPN" and "openvpn" share a key and the later entry
     * overwrites the earlier one.
     */
    fun getConfigs(): HashMap<String, String> {
        val map = HashMap<String, String>()
        info?.forEach {
            it.config?.let { config -> map[it.type.lowercase(Locale.ROOT)] = config }
        }
        return map
    }
}

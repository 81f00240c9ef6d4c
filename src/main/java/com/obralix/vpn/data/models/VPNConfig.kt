/*
 * Holds one stored config string, its id and a mutable selected flag.
 */
package com.obralix.vpn.data.models

data class VPNConfig(
    val id: Long = 0,
    val config_data: String = "",
    var selected: Boolean = false
)

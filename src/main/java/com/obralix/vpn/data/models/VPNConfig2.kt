/*
 * Pairs a config type label with its config text, which may be null.
 */
package com.obralix.vpn.data.models

data class VPNConfig2(val type: String, val config: String?)

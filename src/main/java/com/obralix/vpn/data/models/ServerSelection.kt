/*
 * Groups a country's servers under its code and display name.
 */
package com.obralix.vpn.data.models

import app.util2.VpnUtils

data class ServerSelection(
    var country_name: String,
    var country_code: String,
    var servers: List<Server>
) : Selection {
    /**
     * Derives the display name from the code through VpnUtils.getCountryName.
     */
    constructor(country_code: String, servers: List<Server>) : this(
        VpnUtils.getCountryName(country_code), country_code, servers
    )
}

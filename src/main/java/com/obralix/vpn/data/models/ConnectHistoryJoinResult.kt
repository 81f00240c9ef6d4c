/*
 * Joins a session record with its server's location and tier, and works out the country name, flag
 * drawable and total traffic from those fields.
 */
package com.obralix.vpn.data.models

import com.google.gson.annotations.SerializedName
import l6.CountryInfo

data class ConnectHistoryJoinResult(
  val id: Long = 0L,
  val hostName: String,
  val connectTime: Long = 0L,
  val disconnectTime: Long = 0L,
  val uploaded: Long = 0L,
  val downloaded: Long = 0L,

  // Server info
  var city: String = "",
  var ip: String = "",
  @SerializedName("country") var country_code: String = "",
  @SerializedName("vpn_type") var vpnType: Int = 0, // 0: free  - 1: vip
  var lat: Double = 0.0,
  var lng: Double = 0.0
) {
  val countryName: String
    get() = CountryInfo.countryName(country_code)

  val flagDrawableId: Int
    get() = CountryInfo.flagDrawableId(country_code)

  /**
   * Uploaded plus downloaded, so 300 and 200 give 500.
   */
  val usedData: Long
    get() = uploaded.plus(downloaded)

  /**
   * True only for vpnType 1; 0 or any other value counts as free.
   */
  val isVipServer: Boolean
    get() = vpnType == 1
}

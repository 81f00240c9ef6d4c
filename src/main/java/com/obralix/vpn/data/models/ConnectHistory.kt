/*
 * One session on a host; connectTime defaults to the moment of construction, and the counters
 * default to zero.
 */
package com.obralix.vpn.data.models

data class ConnectHistory(
  val id: Long = 0L,
  val hostName: String,
  val connectTime: Long = System.currentTimeMillis(), // in millis
  val disconnectTime: Long = 0L,
  val uploaded: Long = 0L,
  val downloaded: Long = 0L
)

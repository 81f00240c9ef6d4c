package com.obralix.vpn.services

import util.common.DebugLog

/**
 * Remembers the server a VPN start goes to and logs whether the connection to it succeeded.
 */
object ServerIdLogger {
    private var serverId: Long? = null

    fun setServerId(id: Long?) {
        serverId = id
    }

    fun logConnected(id: Long) {
        DebugLog.logInfo("connected to server $id (started for $serverId)")
    }

    fun logFailed(id: Long) {
        DebugLog.logError("connection to server $id failed")
    }
}

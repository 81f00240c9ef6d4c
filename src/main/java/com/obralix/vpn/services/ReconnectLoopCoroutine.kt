/*
 * Runs one reconnect attempt: uses up one unit of the stored reconnection life, reports the
 * reconnecting state and writes the same line to the log, waits the stored interval, then asks the
 * SstpManager to set up SSTP again.
 */
package com.obralix.vpn.services

import java.util.concurrent.CancellationException

import storage.ReconnectCounter
import logging.LogWriter

import settings.ReconnectSetting

import kotlinx.coroutines.delay

import openvpn.core.VpnStates
import openvpn.core.VpnStatus

/**
 * Coroutine để thực hiện reconnect loop
 * Tách logic từ SstpManager.launchJobReconnect
 */
class ReconnectLoopCoroutine(
    private val service: AppService,
    private val sstpManager: AppService.SstpManager
) {
    suspend fun run() {
        try {
            // The life is decremented before the attempt, so a stored life of 3 is saved as 2 and
            // the message shows LIFE = 2.
            val remaining = ReconnectCounter.get(ReconnectSetting.RECONNECTION_LIFE, service.prefs) - 1
            ReconnectCounter.set(remaining, ReconnectSetting.RECONNECTION_LIFE, service.prefs)
            val msg = "Reconnection will be tried (LIFE = $remaining)"
            VpnStatus.updateState(VpnStates.reconnecting, msg)
            val logWriter: LogWriter? = service.logWriter
            logWriter?.write(msg)

            // The interval is stored in seconds, so an interval of 5 waits 5000 ms.
            delay(ReconnectCounter.get(ReconnectSetting.RECONNECTION_INTERVAL, service.prefs) * 1000L)
            sstpManager.triggerInitializeSstp()
        } catch (ignored: CancellationException) {
            // Job bị huỷ thì bỏ qua
        }
    }
}

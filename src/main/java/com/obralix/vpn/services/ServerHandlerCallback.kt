/*
 * Acts on a server config result: an empty config turns off auto server selection and stops the
 * VPN, otherwise the server is selected and the VPN restarted, directly when active or by
 * stop-then-start when idle.
 */
package com.obralix.vpn.services

import android.text.TextUtils

import com.obralix.vpn.data.models.Server

import utils.AppLogger
import app.settings.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callback để handle config result từ server
 * Tách logic từ anonymous function (configResult: Int, configAuto: String) -> ...
 */
class ServerHandlerCallback(
    private val service: AppService,
    private val server: Server
) : (Int, String) -> Unit {
    override fun invoke(configResult: Int, configAuto: String) {
        when {
            // This is checked first, so an empty config stops the VPN even while it is active.
            TextUtils.isEmpty(configAuto) -> {
                AppPrefs.setServerAutoSelected(false)
                AppLogger.log("", "[AppService - stopVPN] config is empty - line 918")
                service.stopVpn(true)
            }
            service.isVpnActive -> {
                service.selectedServer = server
                service.serviceScope.launch(Dispatchers.Main) { 
                    service.triggerTryToStartVpn(true) 
                }
            }
            else -> {
                // While a connection is in progress nothing changes, not even the selected server.
                if (!service.isVpnConnecting) {
                    service.selectedServer = server
                    service.serviceScope.launch(Dispatchers.IO) {
                        AppLogger.log("", "[AppService - stopVPN] isVPNNotConnected - line 928")
                        service.stopVpn(true)
                        // Waits 500 ms between stop and restart; this path restarts with false,
                        // while the active branch uses true.
                        delay(500L)
                        service.triggerTryToStartVpn(false)
                    }
                }
            }
        }
    }
}

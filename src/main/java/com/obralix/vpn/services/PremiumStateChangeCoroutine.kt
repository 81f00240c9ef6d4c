/*
 * Logs the new premium flag, then calls four AppService triggers in a fixed order. The flag is
 * passed to the server-handling and default-server calls.
 */
package com.obralix.vpn.services

import util.common.DebugLog

private fun PremiumStateChangeCoroutine(premium: Boolean, service: AppService) {
    DebugLog.logError("onPremiumStateChange: $premium")
    service.triggerHandleServerAfterPremium(premium)
    service.triggerInitSmartApp()
    service.reloadConnectionCenterConfig()
    service.triggerResetDefaultServer(premium)
}

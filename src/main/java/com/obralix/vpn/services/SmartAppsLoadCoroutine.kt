/*
 * Calls the service's foreground-app monitor trigger with true and does nothing else.
 */
package com.obralix.vpn.services

private fun SmartAppsLoadCoroutine(service: AppService) {
    service.triggerMonitorForegroundApp(true)
}

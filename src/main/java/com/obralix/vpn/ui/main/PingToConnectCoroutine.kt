/*
 * Takes the selected server toward a connection. If the server has no config, it awaits a fresh
 * config request. Otherwise it loads the profile and connects on the main thread, or reports a
 * failure.
 */
package com.obralix.vpn.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PingToConnectCoroutine(private val activity: MainActivity) {

    suspend fun run() {
        val server = getSelectedServer(activity)
        val vpnConfig = server?.vpnConfig
        if (vpnConfig.isNullOrEmpty()) {
            val requestAttempt = requestVpnConfigStatic(activity, true, true)
            requestAttempt.await()
        } else {
            try {
                // A retry count of 2 or more skips loading and reports that retries are exhausted.
                // A count of 0 or 1 tries to load.
                if (getRetryCount(activity) <= 1) {
                    val loaded = loadVpnProfileStatic(activity)
                    if (loaded) {
                        setPendingPremiumCheck(activity, false)
                        withContext(Dispatchers.Main) { connectToServer(activity) }
                    }
                } else {
                    withContext(Dispatchers.Main) { onRetriesExceeded(activity) }
                }
            } catch (e: Exception) {
                // Only a NullPointerException with a retry count of exactly 0 takes the
                // first-attempt path. Every other exception reports a failed ping.
                if (e !is NullPointerException || getRetryCount(activity) != 0) {
                    withContext(Dispatchers.Main) { onPingFailed(activity) }
                } else {
                    withContext(Dispatchers.Main) { onFirstAttemptFailed(activity) }
                    // Only start a background fetch when none is already running
                    if (getRemoteFetching(activity).get()) return
                    withContext(Dispatchers.IO) { fetchRemoteServers(activity) }
                }
            }
        }
    }

}

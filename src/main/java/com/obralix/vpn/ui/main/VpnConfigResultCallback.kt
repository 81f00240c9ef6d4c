/*
 * Handles a config-request response. It clears the activity's in-progress flag, then runs
 * VpnConfigResultCoroutine on the main dispatcher with the response code.
 */
package com.obralix.vpn.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VpnConfigResultCallback(
    private val activity: MainActivity,
    private val connectAfter: Boolean,
) {
    fun handleResponse(i: Int, message: String) {
        // The flag is reset on the calling thread, before the launched coroutine runs. The message
        // argument is not passed on.
        activity.requestInProgress.set(false)
        activity.coroutineScope.launch(Dispatchers.Main) {
            VpnConfigResultCoroutine(
                code = i,
                connectAfter = connectAfter,
                activity = activity
            ).run()
        }
    }
}

/*
 * Acts on a response code. Code 0 connects only when connectAfter is set, 409 shows the
 * verification failure, and any other code does nothing.
 */
package com.obralix.vpn.ui.main

internal class VpnConfigResultCoroutine(
    private val code: Int,
    private val connectAfter: Boolean,
    private val activity: MainActivity,
) {
    suspend fun run() {
        when (code) {
            0 -> if (connectAfter) activity.triggerPrepareAndConnect()
            409 -> activity.showVerifyFailed()
        }
    }
}

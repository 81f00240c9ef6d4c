/*
 * Its run step returns at once without touching any state.
 */
package com.obralix.vpn.ui.main

internal class UpdateConnectedStatusCoroutine {
    suspend fun run() {
        // No-op
    }
}

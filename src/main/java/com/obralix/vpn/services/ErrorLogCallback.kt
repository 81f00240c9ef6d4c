package com.obralix.vpn.services

import util.common.DebugLog

/**
 * Singleton callback để handle error logging
 * Tách logic từ anonymous lambda
 */
object ErrorLogCallback : (Throwable) -> Unit {
    /**
     * Every throwable goes to DebugLog. Nothing is filtered or rethrown.
     */
    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(throwable: Throwable) {
        DebugLog.logError(throwable)
    }
}

package com.obralix.vpn.services

import util.common.DebugLog

/**
 * Singleton callback để handle throwable logging
 * Tách logic từ anonymous lambda
 */
object ThrowableLogCallback : (Throwable) -> Unit {
    /**
     * Every throwable goes to DebugLog.logError, the same as ErrorLogCallback.
     */
    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(throwable: Throwable) {
        DebugLog.logError(throwable)
    }
}

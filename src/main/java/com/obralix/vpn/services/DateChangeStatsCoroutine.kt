package com.obralix.vpn.services

import app.manager.DataRemainingManager

/**
 * Coroutine để load stats khi date changed
 * Tách logic từ registerDateChangeReceiver
 */
class DateChangeStatsCoroutine(
    private val service: AppService,
    private val manager: DataRemainingManager
) {
    suspend fun run() {
        // All three manager values are updated before a single notify, so listeners see a
        // consistent set.
        val (freeBytesA, freeBytesB, usedBytes) = service.appDatabase.loadStats()
        manager.setRemainingBytes(usedBytes)
        manager.setFreeBytesA(freeBytesA)
        manager.setFreeBytesB(freeBytesB)
        manager.notifyRemainingChanged()
    }
}

package app.speedtest.home

import app.history.db.HistoryDao
import app.speedtest.model.History

/**
 * Stores speed-test results in the history table.
 */
class SpeedTestRepository(private val historyDao: HistoryDao) {

    /** Inserts the result and returns its new row id. */
    suspend fun insertHistory(history: History): Long =
        historyDao.insert(history)
}

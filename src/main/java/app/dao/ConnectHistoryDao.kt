package app.dao

import com.obralix.vpn.data.models.ConnectHistoryJoinResult

/**
 * The app's record of past connections. Nothing in this tree records a connection yet (AppDatabase
 * has no history table), so there is no last connection to give.
 */
object ConnectHistoryDao {
    fun getLastConnection(): ConnectHistoryJoinResult? = null
}

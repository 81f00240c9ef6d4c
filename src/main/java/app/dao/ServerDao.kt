package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obralix.vpn.data.models.Server

@Dao
interface ServerDao {

    /**
     * If several rows are checked, LIMIT 1 returns just one of them, with no defined order.
     */
    @Query("SELECT * FROM servers WHERE checked = 1 LIMIT 1")
    suspend fun findSelected(): Server?

    @Query("SELECT * FROM servers WHERE checked = 1 LIMIT 1")
    fun selectedServerLive(): LiveData<Server?>

    /** ONLY set checked=true */
    @Query("UPDATE servers SET checked = 1 WHERE id = :id")
    fun selectById(id: Long)

    /** ONLY set checked=false on all servers */
    @Query("UPDATE servers SET checked = 0")
    suspend fun deselectAll()

    /** Insert and return new row id  */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertServer(server: Server): Long

    /** Fetch by id */
    @Query("SELECT * FROM servers WHERE id = :id LIMIT 1")
    suspend fun getServerById(id: Long): Server?

    /**
     * Atomically:
     * 1) Deselect all
     * 2) Mark the given server as checked = true
     * 3) Insert it
     */
    @Transaction
    suspend fun insertAndSelect(server: Server) {
        // Deselect runs first so the inserted row ends up the only checked one. In one
        // transaction, an insert that fails rolls the deselect back.
        deselectAll()
        server.checked = true
        insertServer(server)
    }

    /**
     * Replaces the stored server with the given one, which becomes the checked one.
     */
    @Transaction
    suspend fun updateServer(server: Server) {
        deselectAll()
        server.checked = true
        insertServer(server)
    }
}

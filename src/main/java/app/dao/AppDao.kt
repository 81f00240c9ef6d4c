/*
 * Room DAO for the apps table: paged factories and LiveData counts feed list screens, suspend
 * queries read and write single rows, and default helper methods load every row, change its flags
 * in memory and write the list back through updateApps. The paged and LiveData queries are
 * observed by Room, so they update after any write to apps made through this DAO.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obralix.vpn.data.models.App

@Dao
interface AppDao {
    /**
     * Keeps only rows whose packageName is in the collection; passing ["a", "b"] removes a row for
     * "c".
     */
    @Query("DELETE FROM apps WHERE packageName NOT IN (:packages)")
    suspend fun deleteByPackages(packages: Collection<String>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateApp(app: App)

    @Query("SELECT * FROM apps ORDER BY name ASC")
    fun pagedAll(): DataSource.Factory<Int, App>

    @Query("SELECT * FROM apps WHERE selected = 1 ORDER BY name ASC")
    fun pagedSelected(): DataSource.Factory<Int, App>

    @Query("SELECT * FROM apps WHERE smart_app = 1 ORDER BY name ASC")
    fun pagedSmart(): DataSource.Factory<Int, App>

    /**
     * LIKE with % on both sides matches a substring, and SQLite's LIKE ignores ASCII case, so
     * "map" matches "Maps". COLLATE NOCASE sorts "apple" before "Zoom", while the ASC-only queries
     * above put "Zoom" first.
     */
    @Query("SELECT * FROM apps WHERE name LIKE '%' || :query || '%' ORDER BY name COLLATE NOCASE")
    fun pagedSearch(query: String): DataSource.Factory<Int, App>

    @Query("SELECT * FROM apps WHERE smart_app = 1 AND name LIKE '%' || :query || '%' ORDER BY name COLLATE NOCASE")
    fun searchPagedSmart(query: String): DataSource.Factory<Int, App>

    /**
     * Filters on packageName but still sorts by the display name.
     */
    @Query("SELECT * FROM apps WHERE packageName LIKE '%' || :query || '%' ORDER BY name COLLATE NOCASE")
    fun searchPagedByName(query: String): DataSource.Factory<Int, App>

    @Query("SELECT COUNT(*) FROM apps")
    fun allCountLive(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM apps WHERE selected = 1")
    fun selectedCountLive(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM apps WHERE smart_app = 1")
    fun smartCountLive(): LiveData<Int>

    /**
     * Returns null when no row has this package; LIMIT 1 keeps the result to a single row.
     */
    @Query("SELECT * FROM apps WHERE packageName = :packageName LIMIT 1")
    suspend fun findByPackage(packageName: String): App?

    @Query("SELECT * FROM apps WHERE name = :name LIMIT 1")
    suspend fun findByName(name: String): App?

    @Query("DELETE FROM apps WHERE packageName = :packageName")
    suspend fun deleteByPackage(packageName: String)

    /**
     * Not suspend, so by default Room rejects calls made on the main thread.
     */
    @Query("SELECT COUNT(*) FROM apps")
    fun getAppCount(): Int

    @Query("SELECT * FROM apps ORDER BY name ASC")
    fun getAllApps(): List<App>?

    @Query("SELECT * FROM apps WHERE smart_app = 1")
    fun getSmartList(): List<App>

    @Query("SELECT * FROM apps WHERE selected = 1")
    fun getSelectedApps(): List<App>

    @Query("DELETE FROM apps")
    suspend fun clearAll()

    @Query("SELECT COUNT(*) FROM apps")
    suspend fun countAll(): Int

    @Query("SELECT COUNT(*) FROM apps WHERE selected = 1")
    suspend fun countSelected(): Int

    /**
     * Uses the default ABORT strategy, so a conflicting row makes the call throw; insertIfMissing
     * checks for an existing row first.
     */
    @Insert
    suspend fun insert(app: App)

    @Insert
    suspend fun insertAll(apps: List<App>)

    /**
     * Matches rows by primary key; list entries without a stored row change nothing.
     */
    @Update
    suspend fun updateApps(apps: List<App>)

    /** Writes the app's flags back to its row (an update by package name, not a delete). */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun deleteApp(app: App)

    suspend fun deleteAll()

    @Query("SELECT COUNT(package_name) FROM App WHERE is_selected = 1")
    fun totalCountLive(): LiveData<Int>

    @Query("SELECT * FROM App ORDER BY name")
    fun pagedApps(): DataSource.Factory<Int, App>

    // Helpers (avoid duplicate rows)
    suspend fun insertIfMissing(app: App) {
        // Inserts only when no row has this package, so calling it twice for one app leaves a
        // single row.
        if (findByPackage(app.package_name) == null) {
            insert(app)
        }
    }

    suspend fun deselectAll() {
        val apps = getAllApps()
        apps?.forEach { app ->
            app.is_selected = false
            app.is_smart_app = false
        }
        // A null list from getAllApps means nothing is written.
        if (apps != null) {
            updateApps(apps)
        }
    }

    // Select or deselect all apps
    suspend fun selectAll(select: Boolean) {
        val apps = getAllApps()
        // For example, selectAll(false) unselects every row but leaves each smart flag unchanged.
        apps?.forEach { it.is_selected = select }
        if (apps != null) {
            updateApps(apps)
        }
    }
}

/*
 * Defines the Room database for servers, apps, traffic, Wi-Fi, billing and countries, and hands
 * out one shared instance through getDatabase. The instance is built lazily with migrations from
 * versions 1 and 2. Each open, and the 1-to-2 migration, launches a background load of the bundled
 * country list through the country DAO. The other instance methods forward straight to the server
 * and traffic DAOs, so callers need not fetch a DAO first.
 */
package com.obralix.vpn.data.local.db

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.data.models.App
import com.obralix.vpn.data.models.BillingPurchaseDetails
import com.obralix.vpn.data.models.BillingSkuDetails
import com.obralix.vpn.data.models.Country
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.VPNTraffic
import com.obralix.vpn.data.models.Wifi
import app.dao.AppDao
import app.dao.BillingPurchaseDao
import app.dao.CountryDao
import app.dao.ServerDao
import app.dao.VPNTrafficDao
import app.dao.WifiDao
import util.common.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.init.AppManager

/**
 * Version 3 must equal the end version of the last migration added in buildDatabase, or Room
 * cannot open an existing version 2 file.
 */
@Database(
  entities = [
    BillingSkuDetails::class,
    Server::class,
    App::class,
    VPNTraffic::class,
    Wifi::class,
    BillingPurchaseDetails::class,
    Country::class
  ],
  version = 3
)
abstract class AppDatabase : RoomDatabase() {

  companion object {

    /**
     * Volatile so that a thread skipping the lock still sees a fully assigned instance.
     */
    @Volatile
    private var instance: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase =
      instance ?: synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check build only
        // one database.
        instance ?: buildDatabase(context).also { instance = it }
      }

    /**
     * Uses the application context so the singleton does not keep a shorter-lived context alive.
     */
    private fun buildDatabase(context: Context): AppDatabase =
      Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "TOH_DB")
        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
        .addCallback(object : Callback() {
          override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            // Runs on every open, but the load reads instance, so it does nothing if instance has
            // not been assigned yet.
            populateCountries()
          }
        })
        .build()


    private val MIGRATION_1_2 = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // The zero defaults let existing server rows satisfy NOT NULL.
        database.execSQL("ALTER TABLE tb_server ADD COLUMN lat REAL NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tb_server ADD COLUMN lng REAL NOT NULL DEFAULT 0")

        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tb_country` " +
              "(`id` INTEGER NOT NULL DEFAULT 0, " +
              "`countryIso` TEXT NOT NULL DEFAULT '', " +
              "`latitude` REAL NOT NULL DEFAULT 0, " +
              "`longitude` REAL NOT NULL DEFAULT 0, " +
              "`name` TEXT NOT NULL DEFAULT '', " +
              "PRIMARY KEY(`id`))"
        )

        // The index name and columns match the Index declared on Country, which Room compares when
        // it validates the migrated schema.
        database.execSQL(
          "CREATE UNIQUE INDEX unique_latitude_longitude ON tb_country (latitude, longitude);"
        )
        // Only launches the load, so rows arrive after migrate returns, and nothing is inserted if
        // instance is still null.
        populateCountries()
      }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
      override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE `Record` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
      }
    }

    // Loads the bundled countries.json asset into the country table.
    fun populateCountries() {
      // Runs on the IO dispatcher, and uncaught failures such as a missing asset go to the
      // application's exception handler.
      CoroutineScope(Dispatchers.IO + BaseApplication.exceptionHandler).launch {
        instance?.getCountryDao()?.let { countryDao ->
          val inputStream = AppManager.getInstance().context.assets.open("countries.json")
          val size = inputStream.available()
          val buffer = ByteArray(size)
          inputStream.read(buffer)
          inputStream.close()
          val jsonActual = String(buffer, charset("UTF-8"))
          if (jsonActual.isNotEmpty()) {
            // The anonymous TypeToken keeps the List<Country> element type that erasure would
            // otherwise hide from Gson.
            val fullCountryList: List<Country> = GsonBuilder().create()
              .fromJson<List<Country>>(jsonActual, object : TypeToken<List<Country>>() {}.type)
            DebugLog.logError(
              "dladlaldasld: ${
                if (jsonActual.isNotEmpty()) {
                  true
                } else {
                  false
                }
              }"
            )
            // An empty JSON array leads to no insert call.
            if (fullCountryList.isNotEmpty()) {
              countryDao.insertCountries(fullCountryList)
            }
          }
        }
      }
    }

  }

  abstract fun getServerDao(): ServerDao
  abstract fun getAppDao(): AppDao
  abstract fun getTrafficDao(): VPNTrafficDao
  abstract fun getWifiDao(): WifiDao
  abstract fun getCountryDao(): CountryDao
  abstract fun getSmartAppDao(): BillingPurchaseDao
  fun connectHistoryDao(): app.dao.ConnectHistoryDao = app.dao.ConnectHistoryDao

  fun selectServer(serverSelected: Server) {
    return getServerDao().selectById(serverSelected.id)
  }

  open fun getTrafficTotals(): Triple<Long, Long, Long> {
    return getTrafficDao().getTrafficStats()
  }

  /**
   * Stores the session's upload and download totals; the free allowance stays as it was added.
   */
  fun saveTraffic(upload: Long, download: Long, limit: Long) {
    getTrafficDao().recordUsage(upload, download)
  }

  suspend fun updateServer(server: Server) {
    getServerDao().updateServer(server)
  }

  /**
   * Returns the Long that the traffic DAO produces.
   */
  fun addFreeTraffic(MAX_FREE_TRAFFIC: Long): Long {
    return getTrafficDao().addFreeTraffic(MAX_FREE_TRAFFIC)
  }

  open fun getWifiList(): LiveData<List<Wifi?>?> = getWifiDao().getAllWifi()

}

/*
 * Implements the Room database declared by AppDatabase as a schema-version-2 SQLite file with
 * eight entity tables: billing SKUs, apps, billing purchases, Wi-Fi networks, traffic counters,
 * history, servers and countries. createOpenHelper() wires a RoomOpenHelper delegate that creates
 * or drops those tables, checks the on-disk schema against the expected one, and forwards
 * lifecycle events to the callbacks held in the base class's mCallbacks. onOpen() stores the open
 * connection in mDatabase and starts the invalidation tracker, which createInvalidationTracker()
 * builds over the same eight tables. Each DAO getter builds its implementation lazily, once per
 * instance, and hands it this database.
 */
package com.obralix.vpn.data.local.db;

import app.dao.AppDao;
import app.dao.AppDaoImpl;
import app.dao.BillingPurchaseDao;
import app.dao.BillingPurchaseDaoImpl;
import app.dao.CountryDao;
import app.dao.CountryDaoImpl;
import app.dao.ServerDao;
import app.dao.ServerDaoImpl;
import app.dao.VPNTrafficDao;
import app.dao.VpnTrafficDaoImpl;
import app.dao.WifiDao;
import app.dao.WifiDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Every schema fact here appears in three places: the CREATE statements in createAllTables(), the
 * DROP and DELETE lists, and the expected TableInfo in onValidateSchema(). A table or column
 * change must touch all three, plus the table list in createInvalidationTracker().
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first getAppDao() call. Volatile lets the unsynchronized fast-path read in the
   * getter see a fully built instance published by another thread.
   */
  private volatile AppDao _appDao;

  /**
   * Holds the BillingPurchaseDao handed out by getSmartAppDao(). It is null until that first call
   * and volatile for the same double-checked read as the other DAO fields.
   */
  private volatile BillingPurchaseDao _billingSkuDetailsDao;

  /**
   * Lazily filled by getCountryDao(). It is volatile so the check outside the lock is reliable.
   */
  private volatile CountryDao _countryDao;

  /**
   * Holds the ServerDao handed out by getServerDao(), not a history DAO. It is filled on first
   * call and volatile for the lock-free read.
   */
  private volatile ServerDao _historyDao;

  /**
   * Lazily filled by getTrafficDao(). It is volatile for the lock-free read.
   */
  private volatile VPNTrafficDao _vPNTrafficDao;

  /**
   * Lazily filled by getWifiDao(). It is volatile for the lock-free read.
   */
  private volatile WifiDao _wifiDao;

  /**
   * Called by the base class when the database is set up. It returns a helper whose callback is
   * the RoomOpenHelper below, so create, upgrade, open and validation all go through the delegate
   * methods in this block.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. RoomOpenHelper compares it with the version stored in the file,
    // then runs createAllTables() for a new file or migrations for an older one. If no migration
    // path applies and the configuration allows it, it calls dropAllTables() followed by
    // createAllTables().
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each keyed table gets a plain index on its primary-key column on top of the key itself.
        // onValidateSchema() expects exactly these index names, so removing one here without
        // removing it there fails validation on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillingSkuDetails` (`sku_id` TEXT NOT NULL, `sku_type` TEXT, `sku_price` TEXT, `original_json` TEXT, PRIMARY KEY(`sku_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillingSkuDetails_sku_id` ON `BillingSkuDetails` (`sku_id`)");
        // package_name is the key, and name carries a unique index. Two rows with different
        // packages but the same name therefore conflict on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`package_name` TEXT NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_smart_app` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_App_name` ON `App` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillingPurchaseDetails` (`purchase_token` TEXT NOT NULL, `order_id` TEXT NOT NULL, `sku_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `original_json` TEXT NOT NULL, `sync_to_server` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillingPurchaseDetails_purchase_token` ON `BillingPurchaseDetails` (`purchase_token`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_wifi` (`SSID` TEXT NOT NULL, `isScanned` INTEGER NOT NULL, PRIMARY KEY(`SSID`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_wifi_SSID` ON `tb_wifi` (`SSID`)");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so callers supply the id.
        // Inserting an existing id conflicts with that row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_vpn_traffic` (`byte_upload` INTEGER NOT NULL, `byte_download` INTEGER NOT NULL, `id` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `total_free_bytes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_vpn_traffic_id` ON `tb_vpn_traffic` (`id`)");
        // AUTOINCREMENT lets SQLite assign id values that are never reused, even after rows are
        // deleted. The unique title index makes a second row with the same title conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `created` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_history_title` ON `tb_history` (`title`)");
        // vpnConfig is the only column here without NOT NULL. onValidateSchema() mirrors this by
        // marking it as not required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_server` (`id` INTEGER NOT NULL, `hostName` TEXT NOT NULL, `country_code` TEXT NOT NULL, `city` TEXT NOT NULL, `ip` TEXT NOT NULL, `quality` INTEGER NOT NULL, `vpnType` INTEGER NOT NULL, `vpnConfig` TEXT, `checked` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_server_id` ON `tb_server` (`id`)");
        // Besides the generated id, uniqueness is enforced on the latitude and longitude pair. For
        // example, two countries at the same coordinates conflict even if their names differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_country` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryIso` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_latitude_longitude` ON `tb_country` (`latitude`, `longitude`)");
        // Room keeps its schema identity row in this bookkeeping table. It is not an entity and is
        // not validated, dropped or cleared by the code below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same one passed to RoomOpenHelper after the callback object
        // below, so changing one without the other leaves the two out of step. INSERT OR REPLACE
        // on the fixed id 42 keeps a single row even when this method runs more than once.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '633da6c16e14126fef6de0a7afbf3e1f')");
      }

      // Drops only the eight entity tables, then tells each registered callback that a destructive
      // migration happened. Order does not matter because none of the tables declare foreign keys.
      // createAllTables() runs afterwards and rewrites the master-table row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BillingSkuDetails`");
        db.execSQL("DROP TABLE IF EXISTS `App`");
        db.execSQL("DROP TABLE IF EXISTS `BillingPurchaseDetails`");
        db.execSQL("DROP TABLE IF EXISTS `tb_wifi`");
        db.execSQL("DROP TABLE IF EXISTS `tb_vpn_traffic`");
        db.execSQL("DROP TABLE IF EXISTS `tb_history`");
        db.execSQL("DROP TABLE IF EXISTS `tb_server`");
        db.execSQL("DROP TABLE IF EXISTS `tb_country`");
        // mCallbacks is null when no callbacks were configured, so the check avoids a
        // NullPointerException. An indexed loop visits callbacks in registration order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Tables already exist by this point because createAllTables() ran first. This step only
      // lets user callbacks seed or inspect the new database.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialized and before user callbacks run. That
        // way, both the tracker and the callbacks see an open database through the base class.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to happen before a migration, because no table in this schema needs
      // preparation.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Removes Room's full-text content-sync triggers after a migration. No table here is an FTS
      // table, so this only clears any such triggers left in the file.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each table in creation order. For each one, it builds the expected TableInfo, reads
      // the real one from the database with TableInfo.read() and compares them with equals(). The
      // first mismatch returns an invalid result whose message prints both sides. Later tables are
      // not checked after that.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column is given the name, declared type, whether NOT NULL applies, the position in
        // the primary key (0 if not part of it) and a null default value. For example, sku_id is
        // TEXT, required, and primary-key position 1, while sku_type is nullable and not a key.
        final HashMap<String, TableInfo.Column> _columnsBillingSkuDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsBillingSkuDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1, null, 1));
        _columnsBillingSkuDetails.put("sku_type", new TableInfo.Column("sku_type", "TEXT", false, 0, null, 1));
        _columnsBillingSkuDetails.put("sku_price", new TableInfo.Column("sku_price", "TEXT", false, 0, null, 1));
        _columnsBillingSkuDetails.put("original_json", new TableInfo.Column("original_json", "TEXT", false, 0, null, 1));
        // No entity declares foreign keys, so each expected foreign-key set is empty. A foreign
        // key found in the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingSkuDetails = new HashSet<TableInfo.Index>(1);
        // The boolean is false for plain indexes and true only where createAllTables() creates a UNIQUE INDEX.
        // Here that is App.name, tb_history.title and tb_country's coordinate pair.
        _indicesBillingSkuDetails.add(new TableInfo.Index("index_BillingSkuDetails_sku_id", false, Arrays.asList("sku_id"), Arrays.asList("ASC")));
        final TableInfo _infoBillingSkuDetails = new TableInfo("BillingSkuDetails", _columnsBillingSkuDetails, _foreignKeysBillingSkuDetails, _indicesBillingSkuDetails);
        final TableInfo _existingBillingSkuDetails = TableInfo.read(db, "BillingSkuDetails");
        // A failed result makes RoomOpenHelper throw when the database is opened, with the
        // "Expected" and "Found" descriptions in the message.
        if (! _infoBillingSkuDetails.equals(_existingBillingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BillingSkuDetails(com.obralix.vpn.data.models.BillingSkuDetails).\n"
                  + " Expected:\n" + _infoBillingSkuDetails + "\n"
                  + " Found:\n" + _existingBillingSkuDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(4);
        _columnsApp.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
        _columnsApp.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsApp.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
        _columnsApp.put("is_smart_app", new TableInfo.Column("is_smart_app", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(1);
        _indicesApp.add(new TableInfo.Index("index_App_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoApp = new TableInfo("App", _columnsApp, _foreignKeysApp, _indicesApp);
        final TableInfo _existingApp = TableInfo.read(db, "App");
        if (! _infoApp.equals(_existingApp)) {
          return new RoomOpenHelper.ValidationResult(false, "App(com.obralix.vpn.data.models.App).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp);
        }
        final HashMap<String, TableInfo.Column> _columnsBillingPurchaseDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsBillingPurchaseDetails.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 1, null, 1));
        _columnsBillingPurchaseDetails.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("sync_to_server", new TableInfo.Column("sync_to_server", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingPurchaseDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingPurchaseDetails = new HashSet<TableInfo.Index>(1);
        _indicesBillingPurchaseDetails.add(new TableInfo.Index("index_BillingPurchaseDetails_purchase_token", false, Arrays.asList("purchase_token"), Arrays.asList("ASC")));
        final TableInfo _infoBillingPurchaseDetails = new TableInfo("BillingPurchaseDetails", _columnsBillingPurchaseDetails, _foreignKeysBillingPurchaseDetails, _indicesBillingPurchaseDetails);
        final TableInfo _existingBillingPurchaseDetails = TableInfo.read(db, "BillingPurchaseDetails");
        if (! _infoBillingPurchaseDetails.equals(_existingBillingPurchaseDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BillingPurchaseDetails(com.obralix.vpn.data.models.BillingPurchaseDetails).\n"
                  + " Expected:\n" + _infoBillingPurchaseDetails + "\n"
                  + " Found:\n" + _existingBillingPurchaseDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsTbWifi = new HashMap<String, TableInfo.Column>(2);
        _columnsTbWifi.put("SSID", new TableInfo.Column("SSID", "TEXT", true, 1, null, 1));
        _columnsTbWifi.put("isScanned", new TableInfo.Column("isScanned", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbWifi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbWifi = new HashSet<TableInfo.Index>(1);
        _indicesTbWifi.add(new TableInfo.Index("index_tb_wifi_SSID", false, Arrays.asList("SSID"), Arrays.asList("ASC")));
        final TableInfo _infoTbWifi = new TableInfo("tb_wifi", _columnsTbWifi, _foreignKeysTbWifi, _indicesTbWifi);
        final TableInfo _existingTbWifi = TableInfo.read(db, "tb_wifi");
        if (! _infoTbWifi.equals(_existingTbWifi)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_wifi(com.obralix.vpn.data.models.Wifi).\n"
                  + " Expected:\n" + _infoTbWifi + "\n"
                  + " Found:\n" + _existingTbWifi);
        }
        final HashMap<String, TableInfo.Column> _columnsTbVpnTraffic = new HashMap<String, TableInfo.Column>(5);
        _columnsTbVpnTraffic.put("byte_upload", new TableInfo.Column("byte_upload", "INTEGER", true, 0, null, 1));
        _columnsTbVpnTraffic.put("byte_download", new TableInfo.Column("byte_download", "INTEGER", true, 0, null, 1));
        // Primary-key position, not map insertion order, marks the key. id is put third but is
        // still position 1, matching PRIMARY KEY(id) in the CREATE statement.
        _columnsTbVpnTraffic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbVpnTraffic.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, 1));
        _columnsTbVpnTraffic.put("total_free_bytes", new TableInfo.Column("total_free_bytes", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbVpnTraffic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbVpnTraffic = new HashSet<TableInfo.Index>(1);
        _indicesTbVpnTraffic.add(new TableInfo.Index("index_tb_vpn_traffic_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTbVpnTraffic = new TableInfo("tb_vpn_traffic", _columnsTbVpnTraffic, _foreignKeysTbVpnTraffic, _indicesTbVpnTraffic);
        final TableInfo _existingTbVpnTraffic = TableInfo.read(db, "tb_vpn_traffic");
        if (! _infoTbVpnTraffic.equals(_existingTbVpnTraffic)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_vpn_traffic(com.obralix.vpn.data.models.VPNTraffic).\n"
                  + " Expected:\n" + _infoTbVpnTraffic + "\n"
                  + " Found:\n" + _existingTbVpnTraffic);
        }
        final HashMap<String, TableInfo.Column> _columnsTbHistory = new HashMap<String, TableInfo.Column>(4);
        // AUTOINCREMENT is not part of what is compared. The expected id is just a required
        // INTEGER at key position 1.
        _columnsTbHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbHistory.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsTbHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTbHistory.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHistory = new HashSet<TableInfo.Index>(1);
        _indicesTbHistory.add(new TableInfo.Index("index_tb_history_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoTbHistory = new TableInfo("tb_history", _columnsTbHistory, _foreignKeysTbHistory, _indicesTbHistory);
        final TableInfo _existingTbHistory = TableInfo.read(db, "tb_history");
        if (! _infoTbHistory.equals(_existingTbHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_history(com.obralix.vpn.data.models.History).\n"
                  + " Expected:\n" + _infoTbHistory + "\n"
                  + " Found:\n" + _existingTbHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTbServer = new HashMap<String, TableInfo.Column>(11);
        _columnsTbServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbServer.put("hostName", new TableInfo.Column("hostName", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, 1));
        _columnsTbServer.put("vpnType", new TableInfo.Column("vpnType", "INTEGER", true, 0, null, 1));
        // false here matches the missing NOT NULL on vpnConfig in the CREATE statement. Adding NOT
        // NULL there without changing this flag fails validation.
        _columnsTbServer.put("vpnConfig", new TableInfo.Column("vpnConfig", "TEXT", false, 0, null, 1));
        _columnsTbServer.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        _columnsTbServer.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsTbServer.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbServer = new HashSet<TableInfo.Index>(1);
        _indicesTbServer.add(new TableInfo.Index("index_tb_server_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTbServer = new TableInfo("tb_server", _columnsTbServer, _foreignKeysTbServer, _indicesTbServer);
        final TableInfo _existingTbServer = TableInfo.read(db, "tb_server");
        if (! _infoTbServer.equals(_existingTbServer)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_server(com.obralix.vpn.data.models.Server).\n"
                  + " Expected:\n" + _infoTbServer + "\n"
                  + " Found:\n" + _existingTbServer);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCountry = new HashMap<String, TableInfo.Column>(5);
        _columnsTbCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbCountry.put("countryIso", new TableInfo.Column("countryIso", "TEXT", true, 0, null, 1));
        _columnsTbCountry.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTbCountry.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTbCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCountry = new HashSet<TableInfo.Index>(1);
        // Column order and sort order must match the CREATE INDEX in createAllTables(): latitude first, then
        // longitude, both ASC.
        _indicesTbCountry.add(new TableInfo.Index("unique_latitude_longitude", true, Arrays.asList("latitude", "longitude"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTbCountry = new TableInfo("tb_country", _columnsTbCountry, _foreignKeysTbCountry, _indicesTbCountry);
        final TableInfo _existingTbCountry = TableInfo.read(db, "tb_country");
        if (! _infoTbCountry.equals(_existingTbCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_country(com.obralix.vpn.data.models.Country).\n"
                  + " Expected:\n" + _infoTbCountry + "\n"
                  + " Found:\n" + _existingTbCountry);
        }
        // Reached only when all eight tables match. RoomOpenHelper then proceeds with opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "633da6c16e14126fef6de0a7afbf3e1f", "37d83a5dd857137cfa48e4fbc9a17411");
    // The database file name comes from the configuration. The RoomOpenHelper is installed as the
    // SQLite callback so its version handling runs when the connection is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The configured factory builds the concrete helper. Nothing is opened yet; opening happens
    // lazily on the first readable or writable request.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _db;
  }

  /**
   * Deletes every row from all eight tables in one transaction, then compacts the file. It throws
   * if called on the main thread and main-thread queries are not allowed.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs commit together or not at all. If one throws, setTransactionSuccessful()
      // is skipped, and endTransaction() in the finally block rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BillingSkuDetails`");
      _db.execSQL("DELETE FROM `App`");
      _db.execSQL("DELETE FROM `BillingPurchaseDetails`");
      _db.execSQL("DELETE FROM `tb_wifi`");
      _db.execSQL("DELETE FROM `tb_vpn_traffic`");
      // DELETE keeps SQLite's AUTOINCREMENT counter, so new tb_history and tb_country ids continue
      // past the highest id ever used instead of restarting at 1.
      _db.execSQL("DELETE FROM `tb_history`");
      _db.execSQL("DELETE FROM `tb_server`");
      _db.execSQL("DELETE FROM `tb_country`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed.
      super.endTransaction();
      // A full WAL checkpoint moves the pages written by the deletes into the main file. The
      // returned cursor is closed at once so it does not hold the connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // compaction is skipped and the rows are still gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Observers registered by table name are notified when writes touch these eight tables. No FTS
   * shadow tables or database views exist, so both maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BillingSkuDetails","App","BillingPurchaseDetails","tb_wifi","tb_vpn_traffic","tb_history","tb_server","tb_country");
  }

  /**
   * Maps each DAO interface to the type converters its implementation declares it needs. The base
   * class uses this to check that those converters were supplied. Six DAOs are listed, one per
   * getter below.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillingPurchaseDao.class, BillingPurchaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VPNTrafficDao.class, VpnTrafficDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WifiDao.class, WifiDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppDao.class, AppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ServerDao.class, ServerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no automatic migration specs are declared.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list because no automatic migrations exist. Moving from an earlier version
   * relies on migrations added through the configuration or on the destructive path.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking: the fast path returns the cached DAO without locking. For example, if
   * two threads call this at the same time on the first call, both may see null. Only one builds
   * the AppDaoImpl inside the lock, and the other then finds it non-null and returns the same
   * instance.
   */
  @Override
  public AppDao getAppDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  /**
   * Returns the BillingPurchaseDao, built as a BillingPurchaseDaoImpl and cached in
   * _billingSkuDetailsDao. It uses the same once-only creation as getAppDao().
   */
  @Override
  public BillingPurchaseDao getSmartAppDao() {
    if (_billingSkuDetailsDao != null) {
      return _billingSkuDetailsDao;
    } else {
      synchronized(this) {
        if(_billingSkuDetailsDao == null) {
          _billingSkuDetailsDao = new BillingPurchaseDaoImpl(this);
        }
        return _billingSkuDetailsDao;
      }
    }
  }

  /**
   * Caches one CountryDaoImpl per database instance, built under the lock on first use.
   */
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * Returns the ServerDao, cached in _historyDao and created on first call under the lock.
   */
  @Override
  public ServerDao getServerDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new ServerDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  /**
   * Caches one VpnTrafficDaoImpl, returned for the VPNTrafficDao interface, built once under the
   * lock.
   */
  @Override
  public VPNTrafficDao getTrafficDao() {
    if (_vPNTrafficDao != null) {
      return _vPNTrafficDao;
    } else {
      synchronized(this) {
        if(_vPNTrafficDao == null) {
          _vPNTrafficDao = new VpnTrafficDaoImpl(this);
        }
        return _vPNTrafficDao;
      }
    }
  }

  /**
   * Caches one WifiDaoImpl, built under the lock the first time and returned directly after that.
   */
  @Override
  public WifiDao getWifiDao() {
    if (_wifiDao != null) {
      return _wifiDao;
    } else {
      synchronized(this) {
        if(_wifiDao == null) {
          _wifiDao = new WifiDaoImpl(this);
        }
        return _wifiDao;
      }
    }
  }
}

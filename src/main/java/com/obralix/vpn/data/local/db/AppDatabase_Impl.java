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

import s2.q_2;
import s2.z_2;

import x2.k_2;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile because the getters read it outside the lock. Without that, a
   * thread could see the reference before the instance is fully built.
   */
  private volatile AppDao _appDao;

  private volatile BillingPurchaseDao _billingSkuDetailsDao;

  private volatile CountryDao _countryDao;

  private volatile ServerDao _historyDao;

  private volatile VPNTrafficDao _vPNTrafficDao;

  private volatile WifiDao _wifiDao;

  @Override
  protected k_2 h(s2.h_2 configuration) {
    final z_2 _openHelper = new z_2(configuration, new z_2.b_2(2) {
      @Override
      public void a(x2.j_2 db) {
        db.y("CREATE TABLE IF NOT EXISTS `BillingSkuDetails` (`sku_id` TEXT NOT NULL, `sku_type` TEXT, `sku_price` TEXT, `original_json` TEXT, PRIMARY KEY(`sku_id`))");
        db.y("CREATE INDEX IF NOT EXISTS `index_BillingSkuDetails_sku_id` ON `BillingSkuDetails` (`sku_id`)");
        db.y("CREATE TABLE IF NOT EXISTS `App` (`package_name` TEXT NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_smart_app` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        // App names must be unique. A second row with the same name but a different package_name
        // violates this index.
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_App_name` ON `App` (`name`)");
        db.y("CREATE TABLE IF NOT EXISTS `BillingPurchaseDetails` (`purchase_token` TEXT NOT NULL, `order_id` TEXT NOT NULL, `sku_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `original_json` TEXT NOT NULL, `sync_to_server` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        db.y("CREATE INDEX IF NOT EXISTS `index_BillingPurchaseDetails_purchase_token` ON `BillingPurchaseDetails` (`purchase_token`)");
        db.y("CREATE TABLE IF NOT EXISTS `tb_wifi` (`SSID` TEXT NOT NULL, `isScanned` INTEGER NOT NULL, PRIMARY KEY(`SSID`))");
        db.y("CREATE INDEX IF NOT EXISTS `index_tb_wifi_SSID` ON `tb_wifi` (`SSID`)");
        // tb_vpn_traffic rows are keyed by the caller-supplied id, and no AUTOINCREMENT applies
        // here, unlike tb_history and tb_country.
        db.y("CREATE TABLE IF NOT EXISTS `tb_vpn_traffic` (`byte_upload` INTEGER NOT NULL, `byte_download` INTEGER NOT NULL, `id` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `total_free_bytes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.y("CREATE INDEX IF NOT EXISTS `index_tb_vpn_traffic_id` ON `tb_vpn_traffic` (`id`)");
        // AUTOINCREMENT means an id removed from tb_history is not handed out again.
        db.y("CREATE TABLE IF NOT EXISTS `tb_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `created` INTEGER NOT NULL)");
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_history_title` ON `tb_history` (`title`)");
        db.y("CREATE TABLE IF NOT EXISTS `tb_server` (`id` INTEGER NOT NULL, `hostName` TEXT NOT NULL, `country_code` TEXT NOT NULL, `city` TEXT NOT NULL, `ip` TEXT NOT NULL, `quality` INTEGER NOT NULL, `vpnType` INTEGER NOT NULL, `vpnConfig` TEXT, `checked` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.y("CREATE INDEX IF NOT EXISTS `index_tb_server_id` ON `tb_server` (`id`)");
        db.y("CREATE TABLE IF NOT EXISTS `tb_country` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryIso` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL)");
        // Two country rows may not share the same latitude and longitude pair, even with different
        // names.
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `unique_latitude_longitude` ON `tb_country` (`latitude`, `longitude`)");
        db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same one passed to z_2 after the callback object
        // below, so changing one without the other leaves the two out of step. INSERT OR REPLACE
        // on the fixed id 42 keeps a single row even when this method runs more than once.
        db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '633da6c16e14126fef6de0a7afbf3e1f')");
      }

      @Override
      public void b(x2.j_2 db) {
        db.y("DROP TABLE IF EXISTS `BillingSkuDetails`");
        db.y("DROP TABLE IF EXISTS `App`");
        db.y("DROP TABLE IF EXISTS `BillingPurchaseDetails`");
        db.y("DROP TABLE IF EXISTS `tb_wifi`");
        db.y("DROP TABLE IF EXISTS `tb_vpn_traffic`");
        db.y("DROP TABLE IF EXISTS `tb_history`");
        db.y("DROP TABLE IF EXISTS `tb_server`");
        db.y("DROP TABLE IF EXISTS `tb_country`");
        if (AppDatabase_Impl.this.h != null) {
          // The size is read once before the loop, so callbacks added while it runs are not
          // visited.
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(x2.j_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(x2.j_2 db) {
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.x(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(x2.j_2 db) {
      }

      @Override
      public void f(x2.j_2 db) {
        v2.b_2.b(db);
      }

      @Override
      public z_2.c_2 g(x2.j_2 db) {
        // The initial capacity equals the number of columns put into the map.
        final HashMap<String, v2.e_2.a_2> _columnsBillingSkuDetails = new HashMap<String, v2.e_2.a_2>(4);
        // The third argument is true exactly where the column is NOT NULL. The fourth is 1 only
        // for the table's PRIMARY KEY column and 0 elsewhere. For example, sku_id is (true, 1),
        // while the nullable sku_type is (false, 0).
        _columnsBillingSkuDetails.put("sku_id", new v2.e_2.a_2("sku_id", "TEXT", true, 1, null, 1));
        _columnsBillingSkuDetails.put("sku_type", new v2.e_2.a_2("sku_type", "TEXT", false, 0, null, 1));
        _columnsBillingSkuDetails.put("sku_price", new v2.e_2.a_2("sku_price", "TEXT", false, 0, null, 1));
        _columnsBillingSkuDetails.put("original_json", new v2.e_2.a_2("original_json", "TEXT", false, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysBillingSkuDetails = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesBillingSkuDetails = new HashSet<v2.e_2.e_3>(1);
        // The boolean is false for plain indexes and true only where a() creates a UNIQUE INDEX.
        // Here that is App.name, tb_history.title and tb_country's coordinate pair.
        _indicesBillingSkuDetails.add(new v2.e_2.e_3("index_BillingSkuDetails_sku_id", false, Arrays.asList("sku_id"), Arrays.asList("ASC")));
        final v2.e_2 _infoBillingSkuDetails = new v2.e_2("BillingSkuDetails", _columnsBillingSkuDetails, _foreignKeysBillingSkuDetails, _indicesBillingSkuDetails);
        final v2.e_2 _existingBillingSkuDetails = v2.e_2.a(db, "BillingSkuDetails");
        if (! _infoBillingSkuDetails.equals(_existingBillingSkuDetails)) {
          return new z_2.c_2(false, "BillingSkuDetails(com.obralix.vpn.data.models.BillingSkuDetails).\n"
                  + " Expected:\n" + _infoBillingSkuDetails + "\n"
                  + " Found:\n" + _existingBillingSkuDetails);
        }
        final HashMap<String, v2.e_2.a_2> _columnsApp = new HashMap<String, v2.e_2.a_2>(4);
        _columnsApp.put("package_name", new v2.e_2.a_2("package_name", "TEXT", true, 1, null, 1));
        _columnsApp.put("name", new v2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsApp.put("is_selected", new v2.e_2.a_2("is_selected", "INTEGER", true, 0, null, 1));
        _columnsApp.put("is_smart_app", new v2.e_2.a_2("is_smart_app", "INTEGER", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysApp = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesApp = new HashSet<v2.e_2.e_3>(1);
        _indicesApp.add(new v2.e_2.e_3("index_App_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final v2.e_2 _infoApp = new v2.e_2("App", _columnsApp, _foreignKeysApp, _indicesApp);
        final v2.e_2 _existingApp = v2.e_2.a(db, "App");
        if (! _infoApp.equals(_existingApp)) {
          return new z_2.c_2(false, "App(com.obralix.vpn.data.models.App).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp);
        }
        final HashMap<String, v2.e_2.a_2> _columnsBillingPurchaseDetails = new HashMap<String, v2.e_2.a_2>(6);
        _columnsBillingPurchaseDetails.put("purchase_token", new v2.e_2.a_2("purchase_token", "TEXT", true, 1, null, 1));
        _columnsBillingPurchaseDetails.put("order_id", new v2.e_2.a_2("order_id", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("sku_id", new v2.e_2.a_2("sku_id", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("purchase_time", new v2.e_2.a_2("purchase_time", "INTEGER", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("original_json", new v2.e_2.a_2("original_json", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("sync_to_server", new v2.e_2.a_2("sync_to_server", "INTEGER", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysBillingPurchaseDetails = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesBillingPurchaseDetails = new HashSet<v2.e_2.e_3>(1);
        _indicesBillingPurchaseDetails.add(new v2.e_2.e_3("index_BillingPurchaseDetails_purchase_token", false, Arrays.asList("purchase_token"), Arrays.asList("ASC")));
        final v2.e_2 _infoBillingPurchaseDetails = new v2.e_2("BillingPurchaseDetails", _columnsBillingPurchaseDetails, _foreignKeysBillingPurchaseDetails, _indicesBillingPurchaseDetails);
        final v2.e_2 _existingBillingPurchaseDetails = v2.e_2.a(db, "BillingPurchaseDetails");
        if (! _infoBillingPurchaseDetails.equals(_existingBillingPurchaseDetails)) {
          return new z_2.c_2(false, "BillingPurchaseDetails(com.obralix.vpn.data.models.BillingPurchaseDetails).\n"
                  + " Expected:\n" + _infoBillingPurchaseDetails + "\n"
                  + " Found:\n" + _existingBillingPurchaseDetails);
        }
        final HashMap<String, v2.e_2.a_2> _columnsTbWifi = new HashMap<String, v2.e_2.a_2>(2);
        _columnsTbWifi.put("SSID", new v2.e_2.a_2("SSID", "TEXT", true, 1, null, 1));
        _columnsTbWifi.put("isScanned", new v2.e_2.a_2("isScanned", "INTEGER", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysTbWifi = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesTbWifi = new HashSet<v2.e_2.e_3>(1);
        _indicesTbWifi.add(new v2.e_2.e_3("index_tb_wifi_SSID", false, Arrays.asList("SSID"), Arrays.asList("ASC")));
        final v2.e_2 _infoTbWifi = new v2.e_2("tb_wifi", _columnsTbWifi, _foreignKeysTbWifi, _indicesTbWifi);
        final v2.e_2 _existingTbWifi = v2.e_2.a(db, "tb_wifi");
        if (! _infoTbWifi.equals(_existingTbWifi)) {
          return new z_2.c_2(false, "tb_wifi(com.obralix.vpn.data.models.Wifi).\n"
                  + " Expected:\n" + _infoTbWifi + "\n"
                  + " Found:\n" + _existingTbWifi);
        }
        final HashMap<String, v2.e_2.a_2> _columnsTbVpnTraffic = new HashMap<String, v2.e_2.a_2>(5);
        _columnsTbVpnTraffic.put("byte_upload", new v2.e_2.a_2("byte_upload", "INTEGER", true, 0, null, 1));
        _columnsTbVpnTraffic.put("byte_download", new v2.e_2.a_2("byte_download", "INTEGER", true, 0, null, 1));
        _columnsTbVpnTraffic.put("id", new v2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTbVpnTraffic.put("last_time", new v2.e_2.a_2("last_time", "INTEGER", true, 0, null, 1));
        _columnsTbVpnTraffic.put("total_free_bytes", new v2.e_2.a_2("total_free_bytes", "INTEGER", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysTbVpnTraffic = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesTbVpnTraffic = new HashSet<v2.e_2.e_3>(1);
        _indicesTbVpnTraffic.add(new v2.e_2.e_3("index_tb_vpn_traffic_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final v2.e_2 _infoTbVpnTraffic = new v2.e_2("tb_vpn_traffic", _columnsTbVpnTraffic, _foreignKeysTbVpnTraffic, _indicesTbVpnTraffic);
        final v2.e_2 _existingTbVpnTraffic = v2.e_2.a(db, "tb_vpn_traffic");
        if (! _infoTbVpnTraffic.equals(_existingTbVpnTraffic)) {
          return new z_2.c_2(false, "tb_vpn_traffic(com.obralix.vpn.data.models.VPNTraffic).\n"
                  + " Expected:\n" + _infoTbVpnTraffic + "\n"
                  + " Found:\n" + _existingTbVpnTraffic);
        }
        final HashMap<String, v2.e_2.a_2> _columnsTbHistory = new HashMap<String, v2.e_2.a_2>(4);
        _columnsTbHistory.put("id", new v2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTbHistory.put("uuid", new v2.e_2.a_2("uuid", "TEXT", true, 0, null, 1));
        _columnsTbHistory.put("title", new v2.e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsTbHistory.put("created", new v2.e_2.a_2("created", "INTEGER", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysTbHistory = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesTbHistory = new HashSet<v2.e_2.e_3>(1);
        _indicesTbHistory.add(new v2.e_2.e_3("index_tb_history_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final v2.e_2 _infoTbHistory = new v2.e_2("tb_history", _columnsTbHistory, _foreignKeysTbHistory, _indicesTbHistory);
        final v2.e_2 _existingTbHistory = v2.e_2.a(db, "tb_history");
        if (! _infoTbHistory.equals(_existingTbHistory)) {
          return new z_2.c_2(false, "tb_history(com.obralix.vpn.data.models.History).\n"
                  + " Expected:\n" + _infoTbHistory + "\n"
                  + " Found:\n" + _existingTbHistory);
        }
        final HashMap<String, v2.e_2.a_2> _columnsTbServer = new HashMap<String, v2.e_2.a_2>(11);
        _columnsTbServer.put("id", new v2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTbServer.put("hostName", new v2.e_2.a_2("hostName", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("country_code", new v2.e_2.a_2("country_code", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("city", new v2.e_2.a_2("city", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("ip", new v2.e_2.a_2("ip", "TEXT", true, 0, null, 1));
        _columnsTbServer.put("quality", new v2.e_2.a_2("quality", "INTEGER", true, 0, null, 1));
        _columnsTbServer.put("vpnType", new v2.e_2.a_2("vpnType", "INTEGER", true, 0, null, 1));
        _columnsTbServer.put("vpnConfig", new v2.e_2.a_2("vpnConfig", "TEXT", false, 0, null, 1));
        _columnsTbServer.put("checked", new v2.e_2.a_2("checked", "INTEGER", true, 0, null, 1));
        _columnsTbServer.put("lat", new v2.e_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsTbServer.put("lng", new v2.e_2.a_2("lng", "REAL", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysTbServer = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesTbServer = new HashSet<v2.e_2.e_3>(1);
        _indicesTbServer.add(new v2.e_2.e_3("index_tb_server_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final v2.e_2 _infoTbServer = new v2.e_2("tb_server", _columnsTbServer, _foreignKeysTbServer, _indicesTbServer);
        final v2.e_2 _existingTbServer = v2.e_2.a(db, "tb_server");
        if (! _infoTbServer.equals(_existingTbServer)) {
          return new z_2.c_2(false, "tb_server(com.obralix.vpn.data.models.Server).\n"
                  + " Expected:\n" + _infoTbServer + "\n"
                  + " Found:\n" + _existingTbServer);
        }
        final HashMap<String, v2.e_2.a_2> _columnsTbCountry = new HashMap<String, v2.e_2.a_2>(5);
        _columnsTbCountry.put("id", new v2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTbCountry.put("countryIso", new v2.e_2.a_2("countryIso", "TEXT", true, 0, null, 1));
        _columnsTbCountry.put("latitude", new v2.e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsTbCountry.put("longitude", new v2.e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsTbCountry.put("name", new v2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysTbCountry = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesTbCountry = new HashSet<v2.e_2.e_3>(1);
        // Column order and sort order must match the CREATE INDEX in a(): latitude first, then
        // longitude, both ASC.
        _indicesTbCountry.add(new v2.e_2.e_3("unique_latitude_longitude", true, Arrays.asList("latitude", "longitude"), Arrays.asList("ASC", "ASC")));
        final v2.e_2 _infoTbCountry = new v2.e_2("tb_country", _columnsTbCountry, _foreignKeysTbCountry, _indicesTbCountry);
        final v2.e_2 _existingTbCountry = v2.e_2.a(db, "tb_country");
        if (! _infoTbCountry.equals(_existingTbCountry)) {
          return new z_2.c_2(false, "tb_country(com.obralix.vpn.data.models.Country).\n"
                  + " Expected:\n" + _infoTbCountry + "\n"
                  + " Found:\n" + _existingTbCountry);
        }
        // Reached only when all eight tables matched.
        return new z_2.c_2(true, null);
      }
    }, "633da6c16e14126fef6de0a7afbf3e1f", "37d83a5dd857137cfa48e4fbc9a17411");
    final k_2.b_2 _sqliteConfigBuilder = k_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openHelper)
        .b();
    final k_2 _db = configuration.c.a(_sqliteConfigBuilder);
    return _db;
  }

  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "BillingSkuDetails","App","BillingPurchaseDetails","tb_wifi","tb_vpn_traffic","tb_history","tb_server","tb_country");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillingPurchaseDao.class, BillingPurchaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VPNTrafficDao.class, VpnTrafficDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WifiDao.class, WifiDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppDao.class, AppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ServerDao.class, ServerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends t2.a_2>> p() {
    final HashSet<Class<? extends t2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<t2.b_2> j(
      Map<Class<? extends t2.a_2>, t2.a_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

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

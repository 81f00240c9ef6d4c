package com.obralix.speedtest.data.local.db.datausage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s2.h_2;
import s2.q_2;
import s2.z_2;

import v2.e_2;

import usagedao.DataUsageDao;
import usagedao.DataUsageDaoImpl;

import x2.j_2;
import x2.k_2;

public final class UsageDataBase_Impl extends UsageDataBase {
    /**
     * Volatile for the double-checked lazy creation in getUsageDao.
     */
    private volatile DataUsageDao _usageDao;

    @Override
    public DataUsageDao getUsageDao() {
        if (_usageDao != null) {
            return _usageDao;
        } else {
            synchronized (this) {
                if (_usageDao == null) {
                    _usageDao = new DataUsageDaoImpl(this);
                }
                return _usageDao;
            }
        }
    }

    @Override
    protected q_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
        // Change tracking covers only data_usage_table; there are no shadow tables or views.
        return new q_2(this, _shadowTablesMap, _viewTablesMap, "data_usage_table");
    }

    @Override
    protected k_2 h(h_2 configuration) {
        final z_2 _openCallback = new z_2(configuration, new z_2.b_2(1) {
            @Override
            public void a(j_2 _db) {
                _db.y("CREATE TABLE IF NOT EXISTS `data_usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER, `data` TEXT)");
                _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to z_2 below, so a schema change
                // needs both updated.
                _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f598e60456f3f31277e4e005c2f48f2f')");
            }

            @Override
            public void b(j_2 _db) {
                // Drops all stored usage rows before notifying the callbacks in h.
                _db.y("DROP TABLE IF EXISTS `data_usage_table`");
                if (UsageDataBase_Impl.this.h != null) {
                    for (int _i = 0, _size = UsageDataBase_Impl.this.h.size(); _i < _size; _i++) {
                        UsageDataBase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(j_2 _db) {
                if (UsageDataBase_Impl.this.h != null) {
                    for (int _i = 0, _size = UsageDataBase_Impl.this.h.size(); _i < _size; _i++) {
                        UsageDataBase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(j_2 _db) {
                // a is set before x runs, so x already sees the open database.
                UsageDataBase_Impl.this.a = _db;
                UsageDataBase_Impl.this.x(_db);
                if (UsageDataBase_Impl.this.h != null) {
                    for (int _i = 0, _size = UsageDataBase_Impl.this.h.size(); _i < _size; _i++) {
                        UsageDataBase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(j_2 _db) {
            }

            @Override
            public void f(j_2 _db) {
                v2.b_2.b(_db);
            }

            @Override
            public z_2.c_2 g(j_2 _db) {
                final HashMap<String, e_2.a_2> _columnsDataUsageTable = new HashMap<String, e_2.a_2>(3);
                // These definitions must match the CREATE TABLE statement, or the check below
                // fails on every open.
                _columnsDataUsageTable.put("id", new e_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsDataUsageTable.put("position", new e_2.a_2("position", "INTEGER", false, 0, null, 1));
                _columnsDataUsageTable.put("data", new e_2.a_2("data", "TEXT", false, 0, null, 1));
                final HashSet<e_2.c_2> _foreignKeysDataUsageTable = new HashSet<e_2.c_2>(0);
                final HashSet<e_2.e_3> _indicesDataUsageTable = new HashSet<e_2
                        .e_3>(0);
                final e_2 _infoDataUsageTable = new e_2("data_usage_table", _columnsDataUsageTable, _foreignKeysDataUsageTable, _indicesDataUsageTable);
                final e_2 _existingDataUsageTable = e_2.a(_db, "data_usage_table");
                // On mismatch, reports the expected and found layout instead of opening.
                if (!_infoDataUsageTable.equals(_existingDataUsageTable)) {
                    return new z_2.c_2(false, "data_usage_table(com.obralix.speedtest.data"
                            + ".models.DataUsage).\n"
                            + " Expected:\n" + _infoDataUsageTable + "\n"
                            + " Found:\n" + _existingDataUsageTable);
                }
                return new z_2.c_2(true, null);
            }
        }, "f598e60456f3f31277e4e005c2f48f2f", "fcc068cb5b157ed95cd7ab6a7cf5bc1f");
        final k_2.b_2 _sqliteConfig = k_2.b_2
                .a(configuration.a)
                .d(configuration.b)
                .c(_openCallback)
                .b();
        final k_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<t2.b_2> j(
            Map<Class<? extends t2.a_2>, t2.a_2> autoMigrationSpecs) {
        // There are no auto migrations, so schema changes need explicit handling.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends t2.a_2>> p() {
        final HashSet<Class<? extends t2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the converters DataUsageDaoImpl needs.
        _typeConvertersMap.put(DataUsageDao.class, DataUsageDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}

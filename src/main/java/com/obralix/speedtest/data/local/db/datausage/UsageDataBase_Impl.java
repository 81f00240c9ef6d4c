/*
 * Concrete Room database backing UsageDataBase with a single table, data_usage_table, at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * that table and runs the registered callbacks. Room then uses the returned
 * SupportSQLiteOpenHelper for every connection. The DAO is created lazily and shared, and
 * clearAllTables wipes the rows and compacts the file.
 */
package com.obralix.speedtest.data.local.db.datausage;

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

import usagedao.DataUsageDao;
import usagedao.DataUsageDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class UsageDataBase_Impl extends UsageDataBase {
    /**
     * One DAO per database object, published through volatile so the lock-free read in getUsageDao
     * is consistent.
     */
    private volatile DataUsageDao _usageDao;

    @Override
    public DataUsageDao getUsageDao() {
        // Fast path without locking once the DAO exists.
        if (_usageDao != null) {
            return _usageDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so concurrent first calls build only one
                // DataUsageDaoImpl.
                if (_usageDao == null) {
                    _usageDao = new DataUsageDaoImpl(this);
                }
                return _usageDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
        // No shadow or view tables are mapped, so the tracker watches data_usage_table directly
        // and notifies its observers after writes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "data_usage_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version this helper reports when Room decides
        // whether a migration or a fresh create is needed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is auto-assigned on insert. position and data have no NOT NULL constraint, so
                // both may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER, `data` TEXT)");
                // room_master_table keeps one row, id 42, whose identity_hash is checked on open
                // to detect a schema that doesn't match this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below, so a schema change
                // needs both updated.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f598e60456f3f31277e4e005c2f48f2f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops all stored usage rows before notifying the callbacks in mCallbacks.
                _db.execSQL("DROP TABLE IF EXISTS `data_usage_table`");
                // mCallbacks is null when no callback was added to the builder, so the loop is
                // skipped.
                if (UsageDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UsageDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Also runs when fallbackToDestructiveMigration drops the table because no
                        // migration matches.
                        UsageDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (UsageDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UsageDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UsageDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker runs, so it already sees the open database.
                UsageDataBase_Impl.this.mDatabase = _db;
                UsageDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (UsageDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UsageDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UsageDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Runs after any migration step, before the schema is validated on open.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, NOT NULL flag and primary-key position. id is
                // position 1, and 0 marks the other two as outside the key.
                final HashMap<String, TableInfo.Column> _columnsDataUsageTable = new HashMap<String, TableInfo.Column>(3);
                _columnsDataUsageTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDataUsageTable.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
                _columnsDataUsageTable.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataUsageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataUsageTable = new HashSet<TableInfo
                        .Index>(0);
                final TableInfo _infoDataUsageTable = new TableInfo("data_usage_table", _columnsDataUsageTable, _foreignKeysDataUsageTable, _indicesDataUsageTable);
                // Reads the table as it actually exists in the opened file so it can be compared
                // with the expected shape.
                final TableInfo _existingDataUsageTable = TableInfo.read(_db, "data_usage_table");
                // Any difference in columns, keys or indices fails validation. The message shows
                // both shapes, and Room refuses to use the database.
                if (!_infoDataUsageTable.equals(_existingDataUsageTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "data_usage_table(com.obralix.speedtest.data"
                            + ".models.DataUsage).\n"
                            + " Expected:\n" + _infoDataUsageTable + "\n"
                            + " Found:\n" + _existingDataUsageTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f598e60456f3f31277e4e005c2f48f2f", "fcc068cb5b157ed95cd7ab6a7cf5bc1f");
        // The file name comes from the Room configuration, here "data_usage_table" as passed to
        // the builder, and the callback is the open helper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Uses whatever helper factory the configuration holds, so the way SQLite files are opened
        // is decided by the builder.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction so it either removes every row or none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `data_usage_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws. Without setTransactionSuccessful the transaction
            // rolls back.
            super.endTransaction();
            // A full checkpoint moves write-ahead log pages into the main file first so VACUUM can
            // reclaim the freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when the caller still holds an
            // outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so version changes rely on manual migrations or the destructive
        // fallback.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // Empty set: no AutoMigrationSpec classes have to be supplied.
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room checks that the type converters the DAO lists are registered before handing it out.
        _typeConvertersMap.put(DataUsageDao.class, DataUsageDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}

/*
 * Concrete Room database for manufacturers. It builds the open helper that creates, validates or
 * drops manufacturer_table, a mapping keyed by mac. It lazily creates one ManufacturerDaoImpl per
 * database object. The delegate's onOpen stores the connection and starts invalidation tracking
 * before user callbacks run, and clearAllTables deletes every row and then compacts the file.
 */
package com.obralix.speedtest.data.local.db.manufacturer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.manufacturer.ManufacturerDao;
import app.manufacturer.ManufacturerDaoImpl;

public final class ManufacturerDataBase_Impl extends ManufacturerDataBase {
    /**
     * Volatile for the double-checked creation in getManufacturerDao.
     */
    private volatile ManufacturerDao _manufacturerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's argument is schema version 1, which RoomOpenHelper compares with the
        // file's version to decide whether to create, migrate or drop and recreate.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mac is the primary key, so each mac appears at most once; both columns are NOT
                // NULL, and onValidateSchema expects exactly this shape.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `manufacturer_table` (`mac` TEXT NOT NULL, `vendor` TEXT NOT NULL, PRIMARY KEY(`mac`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room checks on later opens; it matches the first
                // hash string given to RoomOpenHelper below.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6a9b20238a16dff7362239fb1a5a8bd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs during a destructive migration: drops the table, then notifies each
                // registered callback through onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `manufacturer_table`");
                if (ManufacturerDataBase_Impl.this.mCallbacks != null) {
                    int size = ManufacturerDataBase_Impl.this.mCallbacks.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) ManufacturerDataBase_Impl.this.mCallbacks.get(i10)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mCallbacks may be null when none were configured, hence the guard before each
                // loop.
                if (ManufacturerDataBase_Impl.this.mCallbacks != null) {
                    int size = ManufacturerDataBase_Impl.this.mCallbacks.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) ManufacturerDataBase_Impl.this.mCallbacks.get(i10)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored and invalidation tracking started before user
                // callbacks, so callbacks that use the database find it ready.
                ManufacturerDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                ManufacturerDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ManufacturerDataBase_Impl.this.mCallbacks != null) {
                    int size = ManufacturerDataBase_Impl.this.mCallbacks.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) ManufacturerDataBase_Impl.this.mCallbacks.get(i10)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any leftover full-text-search sync triggers after migrating; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape: two TEXT NOT NULL columns, mac at primary-key position 1 and
                // vendor at 0, with no foreign keys or indices.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                hashMap.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, 1));
                hashMap.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("manufacturer_table", hashMap, hashSet, hashSet2);
                // Reads the table as it exists in the file; a mismatch such as vendor being
                // nullable fails validation.
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "manufacturer_table");
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the entity class and prints both structures; Room raises an
                // error with it when validation fails on open.
                return new RoomOpenHelper.ValidationResult(false, "manufacturer_table(com.obralix.speedtest.data.models.Manufacturer).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "b6a9b20238a16dff7362239fb1a5a8bd", "53d4b5f787771b3f8a1fdc6120997c6a");
        // Passes the RoomOpenHelper as the SQLite callback through the configured factory, under
        // the configured name.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes all rows inside the transaction and keeps the table itself.
            supportSQLiteDatabase.execSQL("DELETE FROM `manufacturer_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // In finally, so it runs even after a failed delete: a full WAL checkpoint, then
            // VACUUM only when no outer transaction is open, because SQLite rejects VACUUM inside
            // one.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converters its implementation requires, so Room can check
        // that they were supplied.
        HashMap map = new HashMap();
        map.put(ManufacturerDao.class, ManufacturerDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public ManufacturerDao getManufacturerDao() {
        // Returns without locking once created; the repeated null check under the lock stops two
        // threads from each creating a DAO.
        if (this._manufacturerDao != null) {
            return this._manufacturerDao;
        }
        synchronized (this) {
            if (this._manufacturerDao == null) {
                this._manufacturerDao = new ManufacturerDaoImpl(this);
            }
            return this._manufacturerDao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observes only manufacturer_table, with no view or shadow-table mappings.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "manufacturer_table");
    }
}

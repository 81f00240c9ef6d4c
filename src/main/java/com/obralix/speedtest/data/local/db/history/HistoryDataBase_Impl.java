/*
 * Concrete Room database for history that builds the SQLite open helper, which creates, validates
 * or drops the single history_table, and lazily hands out one HistoryDaoImpl per database object.
 * RoomOpenHelper calls the anonymous delegate while opening the file. onOpen stores the connection
 * and starts invalidation tracking before user callbacks run. clearAllTables empties the table
 * inside a transaction and then compacts the file.
 */
package com.obralix.speedtest.data.local.db.history;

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

import app.history.db.HistoryDao;
import app.history.db.HistoryDaoImpl;

public final class HistoryDataBase_Impl extends HistoryDataBase {
    /**
     * Volatile for the double-checked lazy creation in getHistoryDao.
     */
    private volatile HistoryDao _historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's argument is the schema version, 1; RoomOpenHelper compares it with the
        // file's version to choose between creating the tables, migrating, or with the destructive
        // fallback calling dropAllTables then createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The columns here must match the expected TableInfo in onValidateSchema exactly;
                // ips is the only column that allows NULL, and id is assigned by AUTOINCREMENT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectName` TEXT NOT NULL, `type` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `ips` TEXT, `ping` INTEGER NOT NULL, `jitter` INTEGER NOT NULL, `internalIp` TEXT NOT NULL, `externalIp` TEXT NOT NULL, `loss` INTEGER NOT NULL, `download` INTEGER NOT NULL, `upload` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash that RoomOpenHelper checks on later opens; it is the
                // same string passed as the first hash to the RoomOpenHelper constructor below,
                // and Room compares the two when opening.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91864db820eb67979a44ec121fd12c29')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs during a destructive migration; after the table is dropped, every
                // registered callback gets onDestructiveMigration, and Room then recreates the
                // tables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `history_table`");
                if (HistoryDataBase_Impl.this.mCallbacks != null) {
                    int size = HistoryDataBase_Impl.this.mCallbacks.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) HistoryDataBase_Impl.this.mCallbacks.get(i10)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mCallbacks can be null when no callbacks were configured, so each notification
                // loop is guarded.
                if (HistoryDataBase_Impl.this.mCallbacks != null) {
                    int size = HistoryDataBase_Impl.this.mCallbacks.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) HistoryDataBase_Impl.this.mCallbacks.get(i10)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the connection and starts the invalidation tracker before user callbacks,
                // so a callback that queries or observes tables finds them set up.
                HistoryDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                HistoryDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (HistoryDataBase_Impl.this.mCallbacks != null) {
                    int size = HistoryDataBase_Impl.this.mCallbacks.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) HistoryDataBase_Impl.this.mCallbacks.get(i10)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes leftover full-text-search sync triggers after a migration; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape of history_table: twelve columns, each with a type, a
                // NOT NULL flag and a primary-key position (1 for id, 0 otherwise), and no foreign
                // keys or indices.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(12);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("connectName", new TableInfo.Column("connectName", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
                hashMap.put("ips", new TableInfo.Column("ips", "TEXT", false, 0, null, 1));
                hashMap.put("ping", new TableInfo.Column("ping", "INTEGER", true, 0, null, 1));
                hashMap.put("jitter", new TableInfo.Column("jitter", "INTEGER", true, 0, null, 1));
                hashMap.put("internalIp", new TableInfo.Column("internalIp", "TEXT", true, 0, null, 1));
                hashMap.put("externalIp", new TableInfo.Column("externalIp", "TEXT", true, 0, null, 1));
                hashMap.put("loss", new TableInfo.Column("loss", "INTEGER", true, 0, null, 1));
                hashMap.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, 1));
                hashMap.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("history_table", hashMap, hashSet, hashSet2);
                // Reads the actual table structure from the open file; any difference, for example
                // a missing column or ips declared NOT NULL, makes the comparison fail.
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "history_table");
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the entity class and prints the expected and found structures;
                // Room raises an error with it when validation fails during open.
                return new RoomOpenHelper.ValidationResult(false, "history_table(com.obralix.speedtest.data.models.History).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "91864db820eb67979a44ec121fd12c29", "7566a7df4f6db998c3ec11595596a371");
        // Passes the RoomOpenHelper as the SQLite callback, using the configured helper factory
        // and database name.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes rows but keeps the table; AUTOINCREMENT does not reuse ids, so if the
            // highest id ever used was 7, the next insert after clearing still gets 8.
            supportSQLiteDatabase.execSQL("DELETE FROM `history_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even if the delete failed: a full WAL checkpoint,
            // then VACUUM to shrink the file, skipped while an outer transaction is still open
            // because SQLite refuses VACUUM inside a transaction.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so Room gets an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes its implementation requires, so Room can
        // check that they were supplied.
        HashMap map = new HashMap();
        map.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public HistoryDao getHistoryDao() {
        // Lock-free fast path once the DAO exists; the second null check inside the lock stops two
        // threads from each creating an instance.
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDaoImpl(this);
            }
            return this._historyDao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only history_table, with no view or shadow-table mappings, so observers are
        // notified of changes to that one table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "history_table");
    }
}

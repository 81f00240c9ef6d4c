/*
 * Room database for data usage rows. DatabaseProvider opens it once per process behind a
 * double-checked lock and caches it in INSTANCE. The static getDatabase only forwards to the
 * shared provider.
 */
package com.obralix.speedtest.data.local.db.datausage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import timber.log.Timber;
import usagedao.DataUsageDao;

public abstract class UsageDataBase extends RoomDatabase {
    /**
     * volatile lets the unlocked read in getDatabase see a fully built database published by
     * another thread.
     */
    private static volatile UsageDataBase INSTANCE;


    public abstract DataUsageDao getUsageDao();

    public static final DatabaseProvider provider = new DatabaseProvider();

    public static final UsageDataBase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(UsageDataBase db) {
        INSTANCE = db;
    }

    public static final UsageDataBase getDatabase(Context context) {
        return provider.getDatabase(context);
    }

    public static final class DatabaseProvider {
        private DatabaseProvider() {
        }

        public final UsageDataBase getDatabase(Context context) {
            // Logs on every call, not only when the database is first built.
            Timber.d("get database");
            UsageDataBase db = UsageDataBase.getInstance();
            if (db == null) {
                synchronized (this) {
                    // Re-reading inside the lock stops two threads that both saw null from each
                    // building a database.
                    db = UsageDataBase.getInstance();
                    if (db == null) {
                        // The application context keeps the database from holding on to an
                        // activity. If the version changes with no migration, tables are dropped
                        // and rebuilt and stored rows are lost.
                        db = Room.databaseBuilder(context.getApplicationContext(), UsageDataBase.class, "data_usage_table").fallbackToDestructiveMigration().build();
                        UsageDataBase.setInstance(db);
                    }
                }
            }
            return db;
        }
    }

}

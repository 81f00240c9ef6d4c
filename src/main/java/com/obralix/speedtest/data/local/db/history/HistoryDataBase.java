/*
 * Keeps one process-wide Room database of speed-test history, named "history_database", in a
 * volatile static field. Callers use getDatabase or companion.getOrCreate, which build the
 * database on first use and return the stored one after that. getHistoryDao then gives the
 * data-access object for that database.
 */
package com.obralix.speedtest.data.local.db.history;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.history.db.HistoryDao;

import logging.Logger;

public abstract class HistoryDataBase extends RoomDatabase {
    /**
     * Volatile so that a database stored by one thread is seen by other threads that read it
     * without taking the lock.
     */
    private static volatile HistoryDataBase instance;
    public static final Companion companion = new Companion(null);


    public static final class Companion {

        private Companion() {
        }

        /**
         * Public constructor that ignores its marker and delegates to the private one; the static
         * field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the shared database, building it when none exists yet.
        public final HistoryDataBase getOrCreate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Logger.Companion.log("get database");
            HistoryDataBase historyDataBase = HistoryDataBase.getInstance();
            if (historyDataBase == null) {
                // The build runs under the companion's monitor, so concurrent first callers enter
                // this block one at a time.
                synchronized (this) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Building from the application context rather than the caller's keeps the
                    // database off any short-lived context; fallbackToDestructiveMigration makes
                    // Room drop and recreate tables when no migration path exists, and saved
                    // history is lost in that case.
                    historyDataBase = Room.databaseBuilder(applicationContext, HistoryDataBase.class, "history_database").fallbackToDestructiveMigration().build();
                    HistoryDataBase.setInstance(historyDataBase);
                }
            }
            return historyDataBase;
        }
    }

    public abstract HistoryDao getHistoryDao();

    public static final HistoryDataBase getInstance() {
        return instance;
    }

    public static final void setInstance(HistoryDataBase historyDataBase) {
        instance = historyDataBase;
    }

    /**
     * Static shortcut to companion.getOrCreate with the same context.
     */
    public static final HistoryDataBase getDatabase(Context context) {
        return companion.getOrCreate(context);
    }
}

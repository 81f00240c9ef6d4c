/*
 * Keeps one process-wide Room database of device manufacturers, named "manufacturer_database", in
 * a volatile static field. getDatabase forwards to companion.getOrCreate, which builds the
 * database when the field is null and stores it, and otherwise returns the stored one.
 * getManufacturerDao then gives access to its single table.
 */
package com.obralix.speedtest.data.local.db.manufacturer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.manufacturer.ManufacturerDao;

import logging.Logger;

public abstract class ManufacturerDataBase extends RoomDatabase {
    /**
     * Volatile so that a database published by one thread is visible to other threads that read it
     * outside the lock.
     */
    private static volatile ManufacturerDataBase instance;
    public static final Companion companion = new Companion(null);


    public static final class Companion {

        private Companion() {
        }

        /**
         * Public constructor that ignores its marker and calls the private one; the static field
         * passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the shared database, building it when none exists yet.
        public final ManufacturerDataBase getOrCreate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Logger.Companion.log("get database");
            ManufacturerDataBase manufacturerDataBase = ManufacturerDataBase.getInstance();
            if (manufacturerDataBase == null) {
                // The companion's monitor makes concurrent first callers go through the build one
                // at a time.
                synchronized (this) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Uses the application context rather than the caller's;
                    // fallbackToDestructiveMigration makes Room drop and recreate the table when
                    // no migration path exists, so stored manufacturer rows are lost then.
                    manufacturerDataBase = Room.databaseBuilder(applicationContext, ManufacturerDataBase.class, "manufacturer_database").fallbackToDestructiveMigration().build();
                    ManufacturerDataBase.setInstance(manufacturerDataBase);
                }
            }
            return manufacturerDataBase;
        }
    }

    public abstract ManufacturerDao getManufacturerDao();

    public static final ManufacturerDataBase getInstance() {
        return instance;
    }

    public static final void setInstance(ManufacturerDataBase manufacturerDataBase) {
        instance = manufacturerDataBase;
    }

    /**
     * Static shortcut to companion.getOrCreate.
     */
    public static final ManufacturerDataBase getDatabase(Context context) {
        return companion.getOrCreate(context);
    }
}

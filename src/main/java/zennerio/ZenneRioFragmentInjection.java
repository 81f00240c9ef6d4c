/*
 * Each method assigns the given AppDatabase straight to a ZenneRioFragment field, so those fields
 * must be visible from this package.
 */
package zennerio;

import com.obralix.vpn.data.local.db.AppDatabase;

/**
 * Members injector for ZenneRioFragment: writes both database fields.
 */
public final class ZenneRioFragmentInjection {
    public static void injectDatabase(ZenneRioFragment instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    public static void injectSettingsDatabase(ZenneRioFragment instance, AppDatabase roomDatabase) {
        instance.roomDatabase = roomDatabase;
    }
}

/*
 * Singleton that supplies the two DAOs to EventDaoProvider and SettingsDaoProvider;
 * provideEventDao returns the AppDao and provideSettingsDao the ServerDao, whatever their names
 * suggest.
 */
package app.di2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.dao.AppDao;
import app.dao.ServerDao;
import com.obralix.vpn.data.local.db.AppDatabase;

/**
 * Both DAOs come from AppDatabase.Companion.getDatabase(context), the same call
 * AppModule.provideDatabase uses.
 */
public final class DaoModule {
    public static final DaoModule INSTANCE = new DaoModule();

    /**
     * A null context throws NullPointerException naming the parameter before the database is
     * reached.
     */
    public final AppDao provideEventDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppDatabase.Companion.getDatabase(context).getAppDao();
    }

    public final ServerDao provideSettingsDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppDatabase.Companion.getDatabase(context).getServerDao();
    }

    /**
     * Private, so INSTANCE stays the only DaoModule.
     */
    private DaoModule() {
    }
}

package app.di2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.dao.AppDao;
import app.dao.ServerDao;
import com.obralix.vpn.data.local.db.AppDatabase;

/**
 * Both DAOs come from AppDatabase.COMPANION.getInstance(context), the same call
 * AppModule.provideDatabase uses.
 */
public final class DaoModule {
    public static final DaoModule INSTANCE = new DaoModule();

    public final AppDao provideEventDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppDatabase.COMPANION.getInstance(context).getAppDao();
    }

    public final ServerDao provideSettingsDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppDatabase.COMPANION.getInstance(context).getServerDao();
    }

    private DaoModule() {
    }
}

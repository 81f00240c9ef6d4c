package app.di2;

import android.content.Context;

import app.dao.ServerDao;
import lf.a_2;
import me.b_2;

public final class SettingsDaoProvider implements a_2 {
    /**
     * Static entry point that forwards to DaoModule.INSTANCE and keeps no state.
     */
    public static ServerDao provideSettingsDao(Context context) {
        return b_2.c(DaoModule.INSTANCE.provideSettingsDao(context));
    }
}

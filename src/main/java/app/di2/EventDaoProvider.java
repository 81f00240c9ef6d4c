package app.di2;

import android.content.Context;

import app.dao.AppDao;
import lf.a_2;
import me.b_2;

public final class EventDaoProvider implements a_2 {
    /**
     * Static entry point that forwards to DaoModule.INSTANCE and keeps no state.
     */
    public static AppDao provideEventDao(Context context) {
        return b_2.c(DaoModule.INSTANCE.provideEventDao(context));
    }
}

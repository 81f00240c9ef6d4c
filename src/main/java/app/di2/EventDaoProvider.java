/*
 * Static entry returning the AppDao from DaoModule.INSTANCE.provideEventDao, with Dagger's
 * non-null check on the result.
 */
package app.di2;

import android.content.Context;

import app.dao.AppDao;
import dagger.internal.Preconditions;

public final class EventDaoProvider {
    public static AppDao provideEventDao(Context context) {
        return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideEventDao(context));
    }
}

/*
 * Static entry returning the ServerDao from DaoModule.INSTANCE.provideSettingsDao; a null context
 * or a null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.dao.ServerDao;
import dagger.internal.Preconditions;

public final class SettingsDaoProvider {
    public static ServerDao provideSettingsDao(Context context) {
        return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideSettingsDao(context));
    }
}

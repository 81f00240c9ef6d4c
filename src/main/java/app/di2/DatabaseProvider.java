/*
 * Static entry that delegates to AppModule.INSTANCE.provideDatabase; a null context fails in the
 * factory, and a null database fails in checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;

import com.obralix.vpn.data.local.db.AppDatabase;
import dagger.internal.Preconditions;

public final class DatabaseProvider {
    public static AppDatabase provideDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
    }
}

package app.di2;

import android.content.Context;

import com.obralix.vpn.data.local.db.AppDatabase;
import lf.a_2;
import me.b_2;

public final class DatabaseProvider implements a_2 {
    /**
     * Static entry point that forwards to AppModule.INSTANCE and keeps no state.
     */
    public static AppDatabase provideDatabase(Context context) {
        return b_2.c(AppModule.INSTANCE.provideDatabase(context));
    }
}

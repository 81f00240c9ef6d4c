/*
 * Static member-injection helper that stores an AppDatabase in a FaqFragment's appDatabase field.
 */
package app.faq;

import com.obralix.vpn.data.local.db.AppDatabase;

public final class DatabaseInjector {
    public static void injectAppDatabase(FaqFragment instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }
}

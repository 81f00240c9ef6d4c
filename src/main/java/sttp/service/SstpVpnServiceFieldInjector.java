/*
 * Static setters that write an AppDatabase and a NotificationHelper into the matching fields of an
 * SstpVpnService. Each call overwrites whatever that field held before.
 */
package sttp.service;

import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.services.NotificationHelper;

/**
 * Sets the injected fields of SstpVpnService.
 */
public final class SstpVpnServiceFieldInjector {
    private SstpVpnServiceFieldInjector() {
    }

    public static void injectAppDatabase(SstpVpnService instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    public static void injectNotificationHelper(SstpVpnService instance, NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }
}

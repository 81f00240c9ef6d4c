/*
 * Static setters that each write one dependency into a field of the given AppService, with no null
 * check, so a null argument leaves that field null. The method names do not always match the
 * fields they set.
 */
package com.obralix.vpn.services;

import com.obralix.vpn.data.local.db.AppDatabase;

import app.billing.BillingManager;

import app.network.DataManager;
import app.network.ApiClient;

import app.manager.WorkManagerHolder;
import app.manager.PremiumManager;

public final class AppServiceFieldInjector {
    public static void injectBillingManager(AppService instance,
                                            BillingManager billingManager) {
        instance.billingManager = billingManager;
    }

    public static void injectAppDatabase(AppService instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    /**
     * The ApiClient is stored in the retrofitManager field.
     */
    public static void injectRetrofitManager(AppService instance, ApiClient retrofitManager) {
        instance.retrofitManager = retrofitManager;
    }

    public static void injectMyWorkManager(AppService instance, WorkManagerHolder myWorkManager) {
        instance.myWorkManager = myWorkManager;
    }

    /**
     * Despite the method name, this sets the premiumManager field from a PremiumManager.
     */
    public static void injectNetworkManager(AppService instance, PremiumManager premiumManager) {
        instance.premiumManager = premiumManager;
    }

    public static void injectAppNotificationManager(AppService instance,
                                     NotificationHelper mAppNotificationManager) {
        instance.mAppNotificationManager = mAppNotificationManager;
    }

    public static void injectDataManager(AppService instance,
                                     DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}

/*
 * Static setters that each put one dependency (database, data-remaining manager, billing manager
 * or premium manager) straight onto a BaseVPNActivity field, with no null check and no required
 * order between them.
 */
package com.obralix.vpn.base;

import com.obralix.vpn.data.local.db.AppDatabase;

import app.billing.BillingManager;

import app.manager.DataRemainingManager;
import app.manager.PremiumManager;

/**
 * Each method only overwrites its field, so calling one twice keeps the last value passed and
 * leaves the other fields untouched.
 */
public final class AppInjector {
    public static void injectDatabase(BaseVPNActivity baseActivity, AppDatabase db) {
        baseActivity.appDatabase = db;
    }

    public static void injectPrefs(BaseVPNActivity baseActivity, DataRemainingManager dataRemainingManager) {
        baseActivity.dataRemainingManager = dataRemainingManager;
    }

    public static void injectSettings(BaseVPNActivity baseActivity, BillingManager billingManager) {
        baseActivity.mBillingManager = billingManager;
    }

    public static void injectCache(BaseVPNActivity baseActivity, PremiumManager premiumManager) {
        baseActivity.mPremiumManager = premiumManager;
    }
}

/*
 * Static setters that write a PremiumManager and an AppDatabase into a SmartAppVPNFragment's
 * fields, one field per method.
 */
package com.obralix.vpn.ui.settings.app;

import com.obralix.vpn.data.local.db.AppDatabase;

import app.manager.PremiumManager;

public final class AppsDialogFieldInjector {
  public static void injectPreferences(SmartAppVPNFragment fragment, PremiumManager preferences) {
    fragment.premiumManager = preferences;
  }

  public static void injectDatabase(SmartAppVPNFragment fragment, AppDatabase db) {
    fragment.appDatabase = db;
  }
}

/*
 * Static setter writing an AppDatabase into an AppsUsingFragment's appDatabase field.
 */
package com.obralix.vpn.ui.settings.app;

import com.obralix.vpn.data.local.db.AppDatabase;

public final class AppsFragmentFieldInjector {
  public static void injectDatabase(AppsUsingFragment fragment, AppDatabase db) {
    fragment.appDatabase = db;
  }
}

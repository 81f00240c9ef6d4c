/*
 * Static setters that place a DataManager in the activity's dataManager field and an ApiClient in
 * its mRetrofitManager field. Each call overwrites the field's previous value.
 */
package com.obralix.vpn.ui.servers;

import app.network.ApiClient;
import app.network.DataManager;

public final class VPNServerActivityFieldSetter {
  public static void setPrimaryCallback(VPNServerActivity activity, DataManager primaryCallback) {
    activity.dataManager = primaryCallback;
  }

  public static void setSecondaryCallback(VPNServerActivity activity, ApiClient secondaryCallback) {
    activity.mRetrofitManager = secondaryCallback;
  }
}

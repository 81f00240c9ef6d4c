/*
 * Writes the given DataManager into the activity's package-visible dataManager field, replacing
 * any earlier value.
 */
package com.obralix.vpn.ui.main;

import app.network.DataManager;

public final class MainActivityFieldSetter {
  public static void setActivityListener(MainActivity activity, DataManager activityListener) {
    activity.dataManager = activityListener;
  }
}

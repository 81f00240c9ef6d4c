/*
 * Static setters that write dependencies into SplashActivity fields. injectHelper sets
 * mDataManager, and injectNetworkHelper stores the ApiClient in the settings field.
 */
package com.obralix.vpn.ui;

import app.billing.BillingManager;

import app.network.DataManager;
import app.network.ApiClient;

public final class SplashActivityFieldInjector {
  public static void injectBillingManager(SplashActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectHelper(SplashActivity instance, DataManager dataManager) {
    instance.mDataManager = dataManager;
  }

  public static void injectNetworkHelper(SplashActivity instance, ApiClient retrofitManager) {
    instance.settings = retrofitManager;
  }
}

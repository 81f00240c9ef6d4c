/*
 * Assigns a PremiumManager straight into the public analytics field of PremiumSuccessFragment.
 */
package com.obralix.vpn.ui.subscription.success;

import app.manager.PremiumManager;

public final class PremiumFragmentInjection {

  public static void injectAnalytics(PremiumSuccessFragment premiumSuccessFragment,
      PremiumManager premiumManager) {
    premiumSuccessFragment.analytics = premiumManager;
  }
}

/*
 * Assigns a PremiumManager straight into the public analytics field of UserPremiumActivity.
 */
package com.obralix.vpn.ui.subscription.success;

import app.manager.PremiumManager;

public final class UserPremiumActivityInjection {

    public static void injectAnalytics(UserPremiumActivity userPremiumActivity, PremiumManager premiumManager) {
        userPremiumActivity.analytics = premiumManager;
    }
}

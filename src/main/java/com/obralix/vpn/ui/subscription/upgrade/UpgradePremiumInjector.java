package com.obralix.vpn.ui.subscription.upgrade;

/**
 * The activity component implements this; UpgradePremiumActivity casts to it to inject itself.
 */
public interface UpgradePremiumInjector {
    void inject(UpgradePremiumActivity activity);
}

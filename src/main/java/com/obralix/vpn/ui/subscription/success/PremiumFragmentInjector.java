/*
 * The type that HiltPremiumFragment casts its generated component to, so it can fill in a
 * PremiumSuccessFragment's fields.
 */
package com.obralix.vpn.ui.subscription.success;

public interface PremiumFragmentInjector {
  void inject(PremiumSuccessFragment premiumSuccessFragment);
}

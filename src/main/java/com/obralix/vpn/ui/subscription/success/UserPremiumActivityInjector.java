/*
 * The type that HiltPremiumActivity casts its generated component to, so it can fill in a
 * UserPremiumActivity's fields.
 */
package com.obralix.vpn.ui.subscription.success;

public interface UserPremiumActivityInjector {
  void inject(UserPremiumActivity userPremiumActivity);
}

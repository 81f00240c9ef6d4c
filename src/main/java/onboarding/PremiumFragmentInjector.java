/*
 * Writes the given billing manager into PremiumFragment's public field, which getBillingManager
 * later reads.
 */
package onboarding;

import app.billing.BillingManager;

public final class PremiumFragmentInjector {
    public static void injectBillingManager(PremiumFragment fragment, BillingManager billingManager) {
        fragment.billingManager = billingManager;
    }
}

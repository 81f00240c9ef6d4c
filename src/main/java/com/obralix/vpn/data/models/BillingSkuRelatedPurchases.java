/*
 * Pairs one SKU details object with the purchase records that belong to it. Both fields start
 * non-null, as a new BillingSkuDetails and an empty ArrayList. Each setter swaps in whatever
 * reference it is given, and each getter returns that same reference.
 */
package com.obralix.vpn.data.models;

import java.util.ArrayList;
import java.util.List;

public final class BillingSkuRelatedPurchases {
    private BillingSkuDetails billingSkuDetails = new BillingSkuDetails();
    private List<BillingPurchaseDetails> billingPurchaseDetails = new ArrayList<>();

    public final void setBillingPurchaseDetails(List<BillingPurchaseDetails> billingPurchaseDetails) {
        this.billingPurchaseDetails = billingPurchaseDetails;
    }

    public final void setBillingSkuDetails(BillingSkuDetails billingSkuDetails) {
        this.billingSkuDetails = billingSkuDetails;
    }

    public final List<BillingPurchaseDetails> getBillingPurchaseDetails() {
        return this.billingPurchaseDetails;
    }

    public final BillingSkuDetails getBillingSkuDetails() {
        return this.billingSkuDetails;
    }
}

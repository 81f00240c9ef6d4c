package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks of BillingManager. Every method has an empty default, so a listener overrides only
 * what it needs.
 */
public interface BillingListener {

    default void onBillingSetupFinished() {
    }

    default void onBillingServiceDisconnected() {
    }

    default void onPurchasesUpdated(List<Purchase> purchases) {
    }

    default void onProductDetailsLoaded(List<ProductDetails> productDetails) {
    }

    /**
     * The subscription ended or was found invalid; premium is already switched off.
     */
    default void onBillingEnd() {
    }

    default void onPremiumChanged(boolean isPremium) {
    }

    /**
     * A purchase made through the billing flow has gone through; premium is already switched on.
     */
    default void onPremiumPurchased() {
    }
}

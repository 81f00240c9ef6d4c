// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library): connects at once, lists each
// product asked for at a placeholder price, and answers unpaid. No purchase ever completes here; only a test may
// put purchases in place, through setPurchasesForTest. Callbacks run on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: the purchases of one product type (ProductType.SUBS or INAPP) that later purchase queries
     * return; none by default. The app never calls this; a purchase cannot be made through the stand-in otherwise.
     */
    public static void setPurchasesForTest(String productType, List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.put(productType, purchases == null ? new ArrayList<>() : new ArrayList<>(purchases));
        }
    }

    /** For the stand-in backend, as the store would verify a token: whether a test put this purchase in place. */
    public static boolean isPurchasedForTest(String purchaseToken) {
        synchronized (testPurchases) {
            for (List<Purchase> purchases : testPurchases.values()) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseToken().equals(purchaseToken)
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * In this stub the call and its overload below record nothing. In the library it turns on
         * support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new StandIn(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    private static final class StandIn extends BillingClient {
        private static final String PRICE = "$4.99";
        private static final long PRICE_MICROS = 4_990_000L;
        private static final String CURRENCY = "USD";
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private int state = ConnectionState.DISCONNECTED;

        StandIn(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private BillingResult readiness() {
            return isReady() ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }

        @Override
        public synchronized boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public synchronized int getConnectionState() {
            return state;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Setup succeeds at once, without binding to the Play service.
            // onBillingServiceDisconnected is never called on this stub, unlike the library, where
            // setup finishes later and a dropped service is reported to the listener.
            synchronized (this) {
                state = ConnectionState.CONNECTED;
            }
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public synchronized void endConnection() {
            state = ConnectionState.CLOSED;
        }

        /**
         * Once connected, any feature name gets OK here. The library answers for each feature and
         * can return FEATURE_NOT_SUPPORTED.
         */
        @Override
        public BillingResult isFeatureSupported(String feature) {
            return readiness();
        }

        /** Each product asked for is listed, with one monthly base plan for a subscription. */
        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            // Product IDs the store does not know are listed as well, each at the same placeholder
            // price. The library leaves unknown IDs out of the list.
            final BillingResult result = readiness();
            final List<ProductDetails> details = new ArrayList<>();
            if (result.getResponseCode() == BillingResponseCode.OK) {
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    details.add(describe(product.getProductId(), product.getProductType()));
                }
            }
            main.post(() -> listener.onProductDetailsResponse(result, details));
        }

        private static ProductDetails describe(String productId, String productType) {
            if (ProductType.SUBS.equals(productType)) {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(PRICE, PRICE_MICROS, CURRENCY, "P1M", 0,
                        ProductDetails.RecurrenceMode.INFINITE_RECURRING);
                ProductDetails.SubscriptionOfferDetails basePlan = new ProductDetails.SubscriptionOfferDetails(productId + "-monthly",
                        null, "offer-token-" + productId, Collections.emptyList(),
                        new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                return new ProductDetails(productId, productType, productId, productId, "", null, Collections.singletonList(basePlan));
            }
            return new ProductDetails(productId, productType, productId, productId, "",
                    new ProductDetails.OneTimePurchaseOfferDetails(PRICE, PRICE_MICROS, CURRENCY), null);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            queryPurchasesAsync(params.getProductType(), listener);
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
            final BillingResult result = readiness();
            final List<Purchase> owned = new ArrayList<>();
            if (result.getResponseCode() == BillingResponseCode.OK) {
                synchronized (testPurchases) {
                    List<Purchase> set = testPurchases.get(productType);
                    if (set != null) owned.addAll(set);
                }
            }
            main.post(() -> listener.onQueryPurchasesResponse(result, owned));
        }

        /** The flow opens and the user leaves it unpaid: the listener hears USER_CANCELED. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult result = readiness();
            if (result.getResponseCode() == BillingResponseCode.OK) {
                main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
            }
            return result;
        }

        /**
         * Answers OK for any token while connected, whether or not a matching purchase exists, and
         * records nothing. The library sends the acknowledgement to Google Play.
         */
        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            final BillingResult result = readiness();
            main.post(() -> listener.onAcknowledgePurchaseResponse(result));
        }

        /**
         * Reports OK but does not remove the purchase from the test list, so the item still
         * appears in later queries. In the library, a consumed one-time product is no longer
         * owned.
         */
        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            final BillingResult result = readiness();
            main.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
        }
    }
}

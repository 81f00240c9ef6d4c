/*
 * Connects to Play Billing on demand, queries the single "vipmember" subscription and the owned
 * subscriptions, and turns their answers into the premium flag and stored purchase rows. Every
 * request goes through runWhenConnected, which runs it at once on a ready client or queues it
 * behind a single startConnection. Results from queries and from the purchase flow meet in
 * handlePurchases, which writes PURCHASED entries to the database on a new thread and switches
 * premium on, or off only during an end-of-subscription check. Listener callbacks are always
 * posted to the main thread.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.data.models.BillingPurchaseDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.manager.PremiumManager;
import app.network.ApiClient;
import app.network.NetworkMonitor;
import app.work.WorkExecutor;

/**
 * Play Billing wrapper: keeps the connection, the "vipmember" subscription's product details and
 * the owned purchases, stores purchases in the database and sets the premium state from them.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static final String PRODUCT_VIP_MEMBER = "vipmember";

    private final Context context;
    private final AppDatabase database;
    private final NetworkMonitor networkMonitor;
    private final WorkExecutor workExecutor;
    private final PremiumManager premiumManager;
    private final ApiClient apiClient;
    private final BillingClient billingClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * CopyOnWriteArrayList lets a listener add or remove itself during a dispatch without
     * disturbing the loop in progress.
     */
    private final List<BillingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * volatile because it is replaced on a billing callback thread and read from callers' threads;
     * it is never null, starting as an empty list.
     */
    private volatile List<ProductDetails> productDetails = Collections.emptyList();
    /**
     * Both are guarded by this object's lock; connecting is true while one startConnection is in
     * flight, so later requests only queue.
     */
    private final List<Runnable> pendingRequests = new ArrayList<>();
    private boolean connecting;

    public BillingManager(Context context, AppDatabase database, NetworkMonitor networkMonitor,
            WorkExecutor workExecutor, PremiumManager premiumManager, ApiClient apiClient) {
        // Application context, so the manager keeps no Activity alive.
        this.context = context.getApplicationContext();
        this.database = database;
        this.networkMonitor = networkMonitor;
        this.workExecutor = workExecutor;
        this.premiumManager = premiumManager;
        this.apiClient = apiClient;
        this.billingClient = BillingClient.newBuilder(this.context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    public void addListener(BillingListener listener) {
        // Each listener is kept once, so adding it twice does not double its callbacks.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BillingListener listener) {
        listeners.remove(listener);
    }

    public List<ProductDetails> getProductDetails() {
        return productDetails;
    }

    /**
     * Re-reads the owned purchases and, when none are cached, the product details.
     */
    public void refresh(boolean force) {
        queryPurchases();
        refreshProducts(force);
    }

    public void refreshProducts(boolean force) {
        // With force false, cached details stop a new query; an empty list, e.g. after a failed
        // load, always asks again.
        if (force || productDetails.isEmpty()) {
            queryProductDetails();
        }
    }

    public void queryProductDetails() {
        runWhenConnected(() -> {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(PRODUCT_VIP_MEMBER)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()))
                    .build();
            billingClient.queryProductDetailsAsync(params, (result, list) -> {
                // A failed or null answer leaves the previous details in place and notifies
                // nobody.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    productDetails = new ArrayList<>(list);
                    // The local copy pins this load's list for the posted callback, even if a
                    // later load replaces the field first.
                    List<ProductDetails> loaded = productDetails;
                    notifyListeners(listener -> listener.onProductDetailsLoaded(loaded));
                }
            });
        });
    }

    public void queryPurchases() {
        queryPurchases(false);
    }

    /**
     * Asks Play for the owned subscriptions; when none is left while premium is on, the
     * subscription has ended.
     */
    public void checkSubscriptionsEnd() {
        queryPurchases(true);
    }

    /**
     * The server rejected the stored purchase: premium ends and the stored purchases are dropped.
     */
    public void onPurchaseInvalid() {
        // Deletion runs on its own thread while premium ends at once, so listeners may hear
        // onBillingEnd before the rows are gone.
        new Thread(() -> database.getSmartAppDao().deleteAllPurchases()).start();
        endPremium();
    }

    public void launchBillingFlow(ProductDetails product, String offerToken, Activity activity) {
        runWhenConnected(() -> {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(product)
                                    .setOfferToken(offerToken)
                                    .build()))
                    .build();
            billingClient.launchBillingFlow(activity, params);
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases, false);
            // Checked after handlePurchases, so onPremiumPurchased fires whenever premium is on
            // afterwards, also when it already was before this update; a cancelled or failed flow
            // sends nothing.
            if (premiumManager.isPremium()) {
                notifyListeners(BillingListener::onPremiumPurchased);
            }
        }
    }

    private void queryPurchases(boolean checkEnd) {
        runWhenConnected(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // A null list counts as empty, so during an end check it also ends
                        // premium.
                        handlePurchases(purchases != null ? purchases : Collections.emptyList(), checkEnd);
                    }
                }));
    }

    /**
     * Stores the purchased ones and sets premium from them. Premium is switched off here only when
     * the end of the subscription is being checked.
     */
    private void handlePurchases(List<Purchase> purchases, boolean checkEnd) {
        List<BillingPurchaseDetails> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped here, so they neither store a row nor turn premium on.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only the first product id is kept; a purchase with none gets an empty sku.
                String sku = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
                String orderId = purchase.getOrderId() != null ? purchase.getOrderId() : "";
                owned.add(new BillingPurchaseDetails(purchase.getPurchaseToken(), orderId, sku,
                        purchase.getPurchaseTime(), purchase.getOriginalJson(), false));
            }
        }
        // With no owned purchase and checkEnd false premium stays as it is, e.g. a plain
        // queryPurchases that finds nothing leaves an active premium on.
        if (!owned.isEmpty()) {
            new Thread(() -> database.getSmartAppDao().insertPurchases(owned)).start();
            premiumManager.setPremiumEnabled(true);
        } else if (checkEnd && premiumManager.isPremium()) {
            endPremium();
        }
        // Listeners get the full list, pending entries included.
        notifyListeners(listener -> listener.onPurchasesUpdated(purchases));
    }

    private void endPremium() {
        premiumManager.setPremiumEnabled(false);
        notifyListeners(BillingListener::onBillingEnd);
    }

    /**
     * Requests made before the connection is up wait for it; a lost connection is opened again by
     * the next request.
     */
    private synchronized void runWhenConnected(Runnable request) {
        // On a ready client the request runs on the caller's thread while the lock is held.
        if (billingClient.isReady()) {
            request.run();
            return;
        }
        pendingRequests.add(request);
        if (connecting) {
            return;
        }
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                List<Runnable> requests;
                // The queue is copied and cleared under the lock, then run after releasing it, so
                // the requests run without holding the lock.
                synchronized (BillingManager.this) {
                    connecting = false;
                    requests = new ArrayList<>(pendingRequests);
                    pendingRequests.clear();
                }
                notifyListeners(BillingListener::onBillingSetupFinished);
                // On a failed setup the queued requests are discarded rather than kept; the next
                // call to runWhenConnected starts a new connection.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Runnable pending : requests) {
                        pending.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                synchronized (BillingManager.this) {
                    // Only the flag is cleared; since isReady is then false, the next request
                    // reconnects.
                    connecting = false;
                }
                notifyListeners(BillingListener::onBillingServiceDisconnected);
            }
        });
    }

    private interface ListenerCall {
        void call(BillingListener listener);
    }

    private void notifyListeners(ListenerCall call) {
        // Posting to the main looper means listeners always run on the main thread, whichever
        // billing thread produced the result.
        mainHandler.post(() -> {
            for (BillingListener listener : listeners) {
                call.call(listener);
            }
        });
    }
}

package billing;

/**
 * Result of a subscription check.
 */
public interface SubscriptionListener {
    void onResult(boolean isSubscribed);
}

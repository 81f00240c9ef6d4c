package app.work;

/**
 * Background work executor of the app, created once by WorkExecutorInitializer through the app
 * component and handed to BillingManager.
 */
public final class WorkExecutor {
    public WorkExecutor() {
    }
}

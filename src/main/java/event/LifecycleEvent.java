package event;

/**
 * Lifecycle steps of a screen, as BaseActivity reports them.
 */
public enum LifecycleEvent {
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}

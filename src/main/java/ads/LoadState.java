package ads;

/**
 * Progress of a load (ads, purchases): not started, running, done or failed.
 */
public enum LoadState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}

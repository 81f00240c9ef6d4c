package app.installs;

import tasks.Task;

/**
 * Both methods answer asynchronously through the returned Task.
 */
public interface InstallationIdProvider {
    /**
     * @return task that resolves to the id
     */
    Task<String> getId();

    /**
     * @return task that resolves to an instance of {@link com.google.firebase.installations.g_2}
     */
    Task<com.google.firebase.installations.g_2> getAuthToken(boolean forceRefresh);
}

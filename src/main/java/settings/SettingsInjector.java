package settings;

/**
 * The fragment component implements this; HiltFragment casts to it to inject ConnectionCenterFragment.
 */
public interface SettingsInjector {
    void inject(ConnectionCenterFragment fragment);
}

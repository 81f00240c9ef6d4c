package settings;

/**
 * Preference keys of the reconnect loop: attempts left and seconds between attempts.
 */
public enum ReconnectSetting {
    RECONNECTION_LIFE,
    RECONNECTION_INTERVAL
}

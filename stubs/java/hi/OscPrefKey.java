// Stand-in for the SSTP client's preference keys (Open SSTP Client kittoku.osc.preference.OscPrefKey).
package hi;

public enum OscPrefKey {
    LOG_DIR,
    RECONNECTION_LIFE,
    RECONNECTION_COUNT
}

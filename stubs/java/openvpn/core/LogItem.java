// Stand-in for ics-openvpn's de.blinkt.openvpn.core.LogItem (one entry of the OpenVPN log).
package openvpn.core;

import java.util.Arrays;

public class LogItem {
    private final VpnStatus.LogLevel level;
    private final String message;
    private final int resourceId;
    private final Object[] args;
    private final long time = System.currentTimeMillis();

    public LogItem(VpnStatus.LogLevel level, String message) {
        this.level = level;
        this.message = message;
        this.resourceId = 0;
        this.args = null;
    }

    public LogItem(VpnStatus.LogLevel level, int resourceId, Object... args) {
        this.level = level;
        this.message = null;
        this.resourceId = resourceId;
        this.args = args;
    }

    public VpnStatus.LogLevel getLogLevel() {
        return level;
    }

    public long getLogtime() {
        return time;
    }

    @Override
    public String toString() {
        if (message != null) {
            return message;
        }
        // A resource id is not turned into text here, unlike ics-openvpn's LogItem, which can
        // format the string resource with a Context.
        return "res:" + resourceId + (args != null ? " " + Arrays.toString(args) : "");
    }
}

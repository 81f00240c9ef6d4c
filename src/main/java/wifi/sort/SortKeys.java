/*
 * Holds the shared singleton key functions for channel, SSID and vendor and returns the same
 * instances through getters, which SortMode passes in as label extractors.
 */
package wifi.sort;

import kotlin.jvm.functions.Function1;

/* Functions that are used as keys for comparing and sorting WifiDetail Objects */
public final class SortKeys {

    /**
     * Typed as Function1 so callers depend only on the invoke contract and not on the concrete key
     * classes.
     */
    private static final Function1<WifiDetail, String> channelKey = ChannelKey.INSTANCE;
    private static final Function1<WifiDetail, String> ssidKey = SsidKey.INSTANCE;
    private static final Function1<WifiDetail, String> vendorKey = VendorKey.INSTANCE;

    public static final Function1<WifiDetail, String> getChannelKey() {
        return channelKey;
    }

    public static final Function1<WifiDetail, String> getSsidKey() {
        return ssidKey;
    }

    public static final Function1<WifiDetail, String> getVendorKey() {
        return vendorKey;
    }
}

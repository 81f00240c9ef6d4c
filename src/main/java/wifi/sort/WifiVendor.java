/*
 * Holds a vendor name and a WifiConnection that never change after construction, plus one shared
 * DEFAULT instance built from empty values. The four-argument constructor takes a bit mask: bit 1
 * replaces the name with StringExtensions' empty string, and bit 2 replaces the connection with
 * WifiConnection.Companion.getEmpty(). The replacement happens before the null checks in the
 * two-argument constructor run.
 */
package wifi.sort;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import text.StringExtensions;

public final class WifiVendor {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Mask 3 sets both bits, so both null arguments are replaced before the two-argument
     * constructor checks them.
     */
    private static final WifiVendor DEFAULT = new WifiVendor((String) null, (WifiConnection) null, 3, (DefaultConstructorMarker) null);
    private final String vendorName;
    private final WifiConnection wifiConnection;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single shared DEFAULT, so every caller gets the same object.
         */
        public final WifiVendor getDefault() {
            return WifiVendor.getDefault();
        }
    }

    public WifiVendor(String str, WifiConnection wifiConnection2) {
        Intrinsics.checkNotNullParameter(str, "vendorName");
        Intrinsics.checkNotNullParameter(wifiConnection2, "wiFiConnection");
        this.vendorName = str;
        this.wifiConnection = wifiConnection2;
    }

    public WifiVendor(String str, WifiConnection wifiConnection2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 replaces only the name and keeps the given connection, while mask 0
        // passes both arguments through unchanged.
        this((i & 1) != 0 ? StringExtensions.getEmpty(StringCompanionObject.INSTANCE) : str, (i & 2) != 0 ? WifiConnection.Companion.getEmpty() : wifiConnection2);
    }

    public static final WifiVendor getDefault() {
        return DEFAULT;
    }

    public final WifiConnection getWifiConnection() {
        return this.wifiConnection;
    }
}

/*
 * Singleton key function that returns a WifiDetail's SSID exactly as stored, not cleaned or
 * lowercased the way ssidIgnoreCaseComparator treats it.
 */
package wifi.sort;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SsidKey extends Lambda<String> implements Function1<WifiDetail, String> {
    public static final SsidKey INSTANCE = new SsidKey();

    SsidKey() {
        super(1);
    }

    @Override
    public final String invoke(WifiDetail it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getWifiIdentifier().getSsid();
    }
}

/*
 * Singleton key function that returns the key WifiVirtuals.of gives for a WifiDetail.
 * SortMode.VIRTUAL uses it as the label.
 */
package wifi.sort;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VendorKey extends Lambda<String> implements Function1<WifiDetail, String> {
    public static final VendorKey INSTANCE = new VendorKey();

    VendorKey() {
        super(1);
    }

    @Override
    public final String invoke(WifiDetail it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return WifiVirtuals.of(it).getKey();
    }
}

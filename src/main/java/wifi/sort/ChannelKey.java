/*
 * Singleton key function that turns a WifiDetail into its channel number as a string, exposed
 * through SortKeys as the channel label.
 */
package wifi.sort;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChannelKey extends Lambda<String> implements Function1<WifiDetail, String> {
    public static final ChannelKey INSTANCE = new ChannelKey();

    ChannelKey() {
        super(1);
    }

    @Override
    public final String invoke(WifiDetail it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return String.valueOf(it.getWifiSignal().getWifiChannel().getChannel());
    }
}

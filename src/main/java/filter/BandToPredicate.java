/*
 * Maps a WifiBand to a predicate that accepts WifiDetail items on that band, by delegating to
 * WifiFilters.matchesBand. WifiFilters passes its INSTANCE as the converter in toPredicates.
 */
package filter;

import wifiband.WifiBand;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wifi.sort.WifiDetail;

final class BandToPredicate extends Lambda<Function1<? super WifiDetail, Boolean>> implements Function1<WifiBand, Function1<? super WifiDetail, Boolean>> {
    public static final BandToPredicate INSTANCE = new BandToPredicate();

    BandToPredicate() {
        super(1);
    }

    @Override
    public final Function1<WifiDetail, Boolean> invoke(WifiBand wiFiBand) {
        Intrinsics.checkNotNullParameter(wiFiBand, "wiFiBand");
        return WifiFilters.matchesBand(wiFiBand);
    }
}

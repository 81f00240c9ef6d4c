/*
 * Predicate over WifiDetail that answers true for any non-null item. WifiFilters returns its
 * INSTANCE when a band filter covers every band.
 */
package filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wifi.sort.WifiDetail;

final class AlwaysTrue extends Lambda<Boolean> implements Function1<WifiDetail, Boolean> {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    AlwaysTrue() {
        super(1);
    }

    @Override
    public final Boolean invoke(WifiDetail it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }
}

/*
 * Predicate over WifiDetail that answers false for any non-null item, used through its single
 * shared INSTANCE.
 */
package filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wifi.sort.WifiDetail;

final class AlwaysFalse extends Lambda<Boolean> implements Function1<WifiDetail, Boolean> {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    AlwaysFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(WifiDetail it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }
}

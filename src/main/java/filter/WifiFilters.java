/*
 * Builds predicates that select WifiDetail items. matchesBand tests one band by identity, and
 * anyOf and allOf combine a list, stopping at the first deciding result. predicateForBands turns a
 * chosen set of enum values into an anyOf of per-value predicates. ghz2Filter chains these steps:
 * a one-element set holding GHZ2, then predicateForBands with BandToPredicate, then a one-element
 * list wrapped in allOf. The combinators keep a reference to the list they receive rather than
 * copying it.
 */
package filter;

import wifiband.WifiBand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wifi.sort.WifiDetail;

public final class WifiFilters {
    private static final Function1<WifiDetail, Boolean> ALWAYS_TRUE = AlwaysTrue.INSTANCE;
    private static final Function1<WifiDetail, Boolean> ALWAYS_FALSE = AlwaysFalse.INSTANCE;

    /** Cierto si al menos un predicado se cumple. */
    public static final Function1<WifiDetail, Boolean> anyOf(List<? extends Function1<? super WifiDetail, Boolean>> list) {
        // An empty list gives false for every item. Otherwise the result is true as soon as one
        // predicate accepts, and later predicates are not called.
        Intrinsics.checkNotNullParameter(list, "<this>");
        final List<? extends Function1<? super WifiDetail, Boolean>> predicates = list;
        final class AnyOf extends Lambda<Boolean> implements Function1<WifiDetail, Boolean> {
            AnyOf() {
                super(1);
            }

            @Override
            public final Boolean invoke(WifiDetail wiFiDetail) {
                Intrinsics.checkNotNullParameter(wiFiDetail, "wiFiDetail");
                Iterable iterable = predicates;
                boolean z = false;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                Iterator it = iterable.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((Boolean) ((Function1) it.next()).invoke(wiFiDetail)).booleanValue()) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return Boolean.valueOf(z);
            }
        }
        return new AnyOf();
    }

    /**
     * Compares only sizes. When the set has at least as many entries as there are values, every
     * item passes through ALWAYS_TRUE and no predicates are built. Otherwise each chosen value is
     * converted and the results are joined with anyOf, so an empty set rejects every item.
     */
    public static final <T extends Enum<T>> Function1<WifiDetail, Boolean> predicateForBands(T[] values, Set<? extends T> filter, Function1<? super T, ? extends Function1<? super WifiDetail, Boolean>> toPredicate) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(toPredicate, "toPredicate");
        if (filter.size() >= values.length) {
            return ALWAYS_TRUE;
        }
        Iterable<? extends T> bands = filter;
        Collection predicates = new ArrayList(CollectionsKt.collectionSizeOrDefault(bands, 10));
        for (T t : bands) {
            predicates.add(toPredicate.invoke(t));
        }
        return anyOf((List) predicates);
    }

    /**
     * Compares the detail's band with ==, which for enum constants is a value check.
     */
    public static final Function1<WifiDetail, Boolean> matchesBand(final WifiBand band) {
        Intrinsics.checkNotNullParameter(band, "<this>");
        final class MatchesBand extends Lambda<Boolean> implements Function1<WifiDetail, Boolean> {
            MatchesBand() {
                super(1);
            }

            @Override
            public final Boolean invoke(WifiDetail wiFiDetail) {
                Intrinsics.checkNotNullParameter(wiFiDetail, "wiFiDetail");
                return Boolean.valueOf(wiFiDetail.getBandInfo().getWifiBand() == band);
            }
        }
        return new MatchesBand();
    }

    /**
     * Wrapping one predicate in allOf gives the same answer as that predicate alone. It keeps only
     * GHZ2 items unless WifiBand has a single constant, in which case every item passes.
     */
    public static final Function1<WifiDetail, Boolean> ghz2Filter() {
        return allOf(toPredicates(SetsKt.setOf(WifiBand.GHZ2)));
    }

    private static final List<Function1<WifiDetail, Boolean>> toPredicates(Set<? extends WifiBand> bands) {
        return CollectionsKt.listOf(predicateForBands(WifiBand.values(), bands, BandToPredicate.INSTANCE));
    }

    /** Cierto si todos los predicados se cumplen. */
    public static final Function1<WifiDetail, Boolean> allOf(List<? extends Function1<? super WifiDetail, Boolean>> list) {
        // An empty list gives true for every item. Otherwise the first predicate that rejects
        // makes the result false and stops the scan.
        Intrinsics.checkNotNullParameter(list, "<this>");
        final List<? extends Function1<? super WifiDetail, Boolean>> predicates = list;
        final class AllOf extends Lambda<Boolean> implements Function1<WifiDetail, Boolean> {
            AllOf() {
                super(1);
            }

            @Override
            public final Boolean invoke(WifiDetail wiFiDetail) {
                Intrinsics.checkNotNullParameter(wiFiDetail, "wiFiDetail");
                Iterable iterable = predicates;
                boolean z = true;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return true;
                }
                Iterator it = iterable.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (!((Boolean) ((Function1) it.next()).invoke(wiFiDetail)).booleanValue()) {
                            z = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return Boolean.valueOf(z);
            }
        }
        return new AllOf();
    }
}

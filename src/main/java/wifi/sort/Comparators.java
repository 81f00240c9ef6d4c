/*
 * Builds the four orderings used by SortMode and SortOrder for WifiDetail lists. Each ordering is
 * a chain of anonymous comparators: every stage calls the previous one and compares one more field
 * only when the earlier stages tie. Every chain ends with the BSSID, so only items whose compared
 * fields all match compare equal. Kotlin's compareValues orders a null before any non-null value.
 * Comparisons of signal level pass the arguments in swapped order, which puts stronger signals
 * first.
 */
package wifi.sort;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.DataSizeFormatter;

import java.util.Comparator;
import java.util.Locale;

/* Fixed comparators for Wifi item */
public final class Comparators {

    /**
     * Orders by channel ascending, then signal level descending, then SSID, then BSSID.
     */
    public static final Comparator<WifiDetail> channelComparator() {
        var byChannel = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((WifiDetail) obj).getWifiSignal().getWifiChannel().getChannel(), ((WifiDetail) obj2).getWifiSignal().getWifiChannel().getChannel());
            }
        };
        var byLevel = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = byChannel.compare(obj, obj2);
                // Swapping obj2 and obj reverses the order. On the same channel, a level of -40
                // sorts before -70, because comparing -70 with -40 gives a negative result.
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((WifiDetail) obj2).getWifiSignal().getLevel()), Integer.valueOf(((WifiDetail) obj).getWifiSignal().getLevel())) : compare;
            }
        };
        var bySsid = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = byLevel.compare(obj, obj2);
                // Compares SSIDs case-sensitively, unlike ssidIgnoreCaseComparator.
                return compare == 0 ? ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getSsid(), ((WifiDetail) obj2).getWifiIdentifier().getSsid()) : compare;
            }
        };
        return new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = bySsid.compare(obj, obj2);
                // BSSID is the last tie-breaker, used only after channel, level and SSID all
                // match.
                return compare != 0 ? compare : ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getBssid(), ((WifiDetail) obj2).getWifiIdentifier().getBssid());
            }
        };
    }

    public static final Comparator<WifiDetail> ssidIgnoreCaseComparator() {
        // SSIDs are normalized and lower-cased in the default locale before comparing
        var bySsidIgnoreCase = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                WifiDetail first = (WifiDetail) obj;
                DataSizeFormatter formatter = DataSizeFormatter.INSTANCE;
                String ssid = formatter.cleanSsid(first.getWifiIdentifier().getSsid());
                // Throws if cleanSsid returns null instead of passing null to toLowerCase.
                Intrinsics.checkNotNull(ssid);
                // The default locale is read on every comparison, so the order follows the device
                // locale at sort time. In a Turkish locale, for example, "I" lowercases to a
                // dotless i.
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerSsid = ssid.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerSsid, "this as java.lang.String).toLowerCase(locale)");
                String otherSsid = formatter.cleanSsid(((WifiDetail) obj2).getWifiIdentifier().getSsid());
                Intrinsics.checkNotNull(otherSsid);
                Locale otherLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(otherLocale, "getDefault()");
                String lowerOtherSsid = otherSsid.toLowerCase(otherLocale);
                Intrinsics.checkNotNullExpressionValue(lowerOtherSsid, "this as java.lang.String).toLowerCase(locale)");
                // SSIDs that differ only in case, such as "Home" and "home", tie here and fall
                // through to signal level and then BSSID.
                return ComparisonsKt.compareValues(lowerSsid, lowerOtherSsid);
            }
        };
        var byLevel = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = bySsidIgnoreCase.compare(obj, obj2);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((WifiDetail) obj2).getWifiSignal().getLevel()), Integer.valueOf(((WifiDetail) obj).getWifiSignal().getLevel())) : compare;
            }
        };
        return new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = byLevel.compare(obj, obj2);
                return compare != 0 ? compare : ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getBssid(), ((WifiDetail) obj2).getWifiIdentifier().getBssid());
            }
        };
    }

    /**
     * Orders by signal level with the strongest first, then by case-sensitive SSID, then by BSSID.
     */
    public static final Comparator<WifiDetail> strengthComparator() {
        var byLevel = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((WifiDetail) obj2).getWifiSignal().getLevel(), ((WifiDetail) obj).getWifiSignal().getLevel());
            }
        };
        var bySsid = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = byLevel.compare(obj, obj2);
                return compare == 0 ? ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getSsid(), ((WifiDetail) obj2).getWifiIdentifier().getSsid()) : compare;
            }
        };
        return new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = bySsid.compare(obj, obj2);
                return compare != 0 ? compare : ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getBssid(), ((WifiDetail) obj2).getWifiIdentifier().getBssid());
            }
        };
    }

    /**
     * Uses String ordering, so uppercase sorts before lowercase ("Zeta" comes before "alpha"), and
     * signal level is never consulted.
     */
    public static final Comparator<WifiDetail> ssidComparator() {
        var bySsid = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getSsid(), ((WifiDetail) obj2).getWifiIdentifier().getSsid());
            }
        };
        return new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compare = bySsid.compare(obj, obj2);
                return compare != 0 ? compare : ComparisonsKt.compareValues(((WifiDetail) obj).getWifiIdentifier().getBssid(), ((WifiDetail) obj2).getWifiIdentifier().getBssid());
            }
        };
    }
}

/*
 * Pairs each sort mode with a comparator and a label extractor. Each comparator is built once,
 * when the enum is initialized. NONE uses the case-sensitive SSID comparator. SSID and VIRTUAL
 * share the case-insensitive ordering but label items by SSID and by the WifiVirtuals key
 * respectively.
 */
package wifi.sort;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/*
    Possible sort orders for the list of WifiDetail items
 */
public enum SortMode {
    NONE(Comparators.ssidComparator(), SortKeys.getSsidKey()),
    SSID(Comparators.ssidIgnoreCaseComparator(), SortKeys.getSsidKey()),
    CHANNEL(Comparators.channelComparator(), SortKeys.getChannelKey()),
    VIRTUAL(Comparators.ssidIgnoreCaseComparator(), SortKeys.getVendorKey());

    private final Comparator<WifiDetail> comparator;
    private final Function1<WifiDetail, String> labelExtractor;

    SortMode(Comparator<WifiDetail> comparator, Function1<? super WifiDetail, String> labelExtractor) {
        this.comparator = comparator;
        // The label extractor is stored under the exact WifiDetail type so getLabelExtractor can
        // return it without a wildcard.
        this.labelExtractor = (Function1<WifiDetail, String>) labelExtractor;
    }

    public final Function1<WifiDetail, String> getLabelExtractor() {
        return this.labelExtractor;
    }

    public final boolean isNone() {
        return NONE == this;
    }

    public final Comparator<WifiDetail> getComparator() {
        return this.comparator;
    }
}

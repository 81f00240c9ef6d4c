/*
 * Maps each of the three sort orders to a comparator from Comparators, built once when the enum is
 * initialized and shared by every caller.
 */
package wifi.sort;

import java.util.Comparator;

/*
    Possible sort orders for the list of WifiDetail items
 */
public enum SortOrder {
    STRENGTH(Comparators.strengthComparator()),
    SSID(Comparators.ssidIgnoreCaseComparator()),
    CHANNEL(Comparators.channelComparator());

    private final Comparator<WifiDetail> comparator;

    SortOrder(Comparator<WifiDetail> comparator) {
        this.comparator = comparator;
    }

    public final Comparator<WifiDetail> getComparator() {
        return this.comparator;
    }
}

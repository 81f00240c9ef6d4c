package wifi.sort

import model.WifiQuery

/**
 * The result of one Wi-Fi scan, with filtered, sorted and grouped views of it.
 */
class WifiData(val networks: List<WifiDetail>, val wifiQuery: WifiQuery) {

    /** Networks that match the predicate, in the order. */
    fun sortedBy(predicate: (WifiDetail) -> Boolean, sortOrder: SortOrder): List<WifiDetail> =
        networks.filter(predicate).sortedWith(sortOrder.comparator)

    fun filterAndSort(predicate: (WifiDetail) -> Boolean, sortOrder: SortOrder, sortMode: SortMode): List<WifiDetail> =
        filterAndSortFrom(predicate, sortOrder, sortMode, networks)

    /**
     * Filters and sorts the given list. Unless the mode is NONE, networks with the same label are
     * grouped: the first of each group (by the mode's order) holds the others as children.
     */
    fun filterAndSortFrom(
        predicate: (WifiDetail) -> Boolean,
        sortOrder: SortOrder,
        sortMode: SortMode,
        list: List<WifiDetail>
    ): List<WifiDetail> {
        val filtered = list.filter(predicate)
        if (sortMode.isNone) {
            return filtered.sortedWith(sortOrder.comparator)
        }
        return filtered
            .groupBy { sortMode.labelExtractor.invoke(it) }
            .values
            .map { group ->
                val sorted = group.sortedWith(sortMode.comparator)
                sorted.first().withChildren(sorted.drop(1))
            }
            .sortedWith(sortOrder.comparator)
    }
}

/*
 * Hands out chart color pairs read from the graph_colors string array and cycles through them in
 * array order. loadColors parses the array once into colors. nextColor takes from the front of
 * recentColors and refills it with the full list whenever it runs empty. markUsed puts a known
 * pair at the front, so the next nextColor call returns it.
 */
package app.graph;

import app.R;
import app.init.AppManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPicker {
    /**
     * Parsed pairs, filled on the first loadColors call and reused after that.
     */
    private final List<ColorPair> colors = new ArrayList<>();
    /**
     * Pairs waiting to be handed out; nextColor takes from the front.
     */
    private final ArrayDeque<ColorPair> recentColors = new ArrayDeque<>();

    private final List<ColorPair> loadColors() {
        // Parses only while the cache is empty. The array needs an even length, because a last
        // group with one entry makes get(1) throw.
        if (colors.isEmpty()) {
            String[] colorStrings = AppManager.getInstance().getContext().getResources().getStringArray(R.array.graph_colors);
            Intrinsics.checkNotNullExpressionValue(colorStrings, "getInstant().context.res…ray(R.array.graph_colors)");
            Iterable<IndexedValue<String>> indexedValue = ArraysKt.withIndex(colorStrings);

            // Two consecutive entries of the array form one color pair
            Map<Integer, List<IndexedValue<String>>> grouping = new LinkedHashMap<>();
            for (IndexedValue<String> indexed : indexedValue) {
                // Integer division pairs up indices: 0 and 1 go to group 0, and 2 and 3 to group
                // 1. LinkedHashMap keeps the groups in array order.
                Integer group = indexed.getIndex() / 2;
                List<IndexedValue<String>> members = grouping.get(group);
                if (members == null) {
                    members = new ArrayList<>();
                    grouping.put(group, members);
                }
                members.add(indexed);
            }

            Collection<ColorPair> pairs = new ArrayList<>(grouping.size());
            for (Map.Entry<Integer, List<IndexedValue<String>>> entry : grouping.entrySet()) {
                // The group's first entry becomes the pair's first color and the second entry its
                // second color.
                final ColorPair answer = new ColorPair(
                        ColorsKt.parseColorId(entry.getValue().get(0).getValue()),
                        ColorsKt.parseColorId(entry.getValue().get(1).getValue())
                );
                pairs.add(answer);
            }

            List<ColorPair> result = CollectionsKt.toList(pairs);
            colors.addAll(result);
        }

        return colors;
    }

    /**
     * Looks up the first pair whose primary equals colorId. An unknown id does nothing, and a pair
     * already queued is neither moved nor added twice.
     */
    public final void markUsed(long colorId) {
        Object obj;
        search: {
            Iterator iterator = loadColors().iterator();

            while (true) {
                if (iterator.hasNext()) {
                    obj = iterator.next();
                    if (colorId != ((ColorPair) obj).getPrimary()) {
                        continue;
                    }

                    obj = (ColorPair) obj;
                    break search;
                }

                obj = null;
                break;
            }
        }

        ColorPair next = (ColorPair) obj;
        if (next != null) {
            if (!recentColors.contains(next)) {
                recentColors.addFirst(next);
            }
        }
    }

    /**
     * Example with pairs P0, P1, P2: the first three calls return P0, P1, P2, then the queue
     * refills and P0 comes back. If markUsed adds P2 while the queue is empty, the next call
     * returns P2 without a refill.
     */
    public final ColorPair nextColor() {
        if (this.recentColors.isEmpty()) {
            this.recentColors.addAll(this.loadColors());
        }

        return this.recentColors.removeFirst();
    }
}

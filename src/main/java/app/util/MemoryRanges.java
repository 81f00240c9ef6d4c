/*
 * Turns a scale's list of nine ascending bounds into byte thresholds and maps a byte count onto a
 * 0–100 progress value by linear interpolation. updateRanges picks a bound list by key, multiplies
 * each bound by a unit chosen from the type code and stores the result in the static
 * currentRanges. computeProgress reads only that list, so updateRanges must run first, because
 * CollectionsKt.last throws on the starting empty list.
 */
package app.util;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.Logger;


/**
 * Byte ranges per scale, used to map a byte count onto a progress value.
 */
public final class MemoryRanges {
    public static final MemoryRanges INSTANCE;
    private static final HashMap<Integer, ArrayList<Integer>> rangeTable;
    /**
     * Replaced as a whole by each updateRanges call and shared by every caller through static
     * state.
     */
    private static List<Long> currentRanges;

    public final void updateRanges(int networkType, int cpuLoad) {
        // The keys present are 10 and 13 through 20. Any other key yields null, and checkNotNull
        // throws before currentRanges is replaced.
        List<Integer> srcList = this.getRangeTable().get(cpuLoad);
        Intrinsics.checkNotNull(srcList);
        ArrayList<Long> destination;
        Iterator<Integer> iterator;
        switch (networkType) {
            case 9: {
                destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(srcList, 10));
                iterator = srcList.iterator();

                while (iterator.hasNext()) {
                    int value = iterator.next().intValue();
                    // Type 9 multiplies by 1024, so the 100 bound of key 10 becomes 102400.
                    destination.add((long) value * 1024L);
                }

                currentRanges = destination;
                break;
            }
            case 7: {
                destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(srcList, 10));
                iterator = srcList.iterator();

                while (iterator.hasNext()) {
                    int value = iterator.next().intValue();
                    // Type 7, and any type not matched below, multiplies by 131072 (1024 × 128).
                    destination.add((long) value * 1024L * 128L);
                }

                currentRanges = destination;
                break;
            }
            case 8: {
                destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(srcList, 10));
                iterator = srcList.iterator();

                while (iterator.hasNext()) {
                    int value = iterator.next().intValue();
                    // Type 8 multiplies by 1048576. The long cast keeps 25000 × 1048576 =
                    // 26214400000, which would overflow int arithmetic.
                    destination.add((long) value * 1024L * 1024L);
                }

                currentRanges = destination;
                break;
            }
            default: {
                destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(srcList, 10));
                iterator = srcList.iterator();

                while (iterator.hasNext()) {
                    int value = iterator.next().intValue();
                    destination.add((long) value * 1024L * 128L);
                }

                currentRanges = destination;
            }
        }

        Logger.INSTANCE.log("Current Ranges : " + srcList + "\n" + currentRanges);
    }


    // Each step between two range bounds is worth 12.5, interpolated linearly; values past the last bound give 100.
    public final float computeProgress(long bytes) {

        float progress = 0f;


        if (bytes < (long) CollectionsKt.last(currentRanges)) {

            int index = -1;
            // The scan stops at the first bound not below bytes, and since bytes is under the last
            // bound it never runs past the end. It leaves index at the last bound strictly below
            // bytes, or at -1 when bytes is at or under the first bound.
            while (currentRanges.get(index + 1) < bytes) {
                index = index + 1;
            }
            // Clamping -1 to 0 makes values at or under the first bound interpolate within the
            // first step.
            index = index < 0 ? 0 : index;
            index = index >= currentRanges.size() ? currentRanges.size() - 1 : index;

            int nextRangeIndex = index + 1;
            nextRangeIndex = nextRangeIndex >= currentRanges.size() ? currentRanges.size() - 1 : nextRangeIndex;

            long diff = (long) currentRanges.get(nextRangeIndex) - (long) currentRanges.get(index);

            long factor = bytes - (long) currentRanges.get(index);

            // For key 10 with type 9 the bounds are 0, 5120, 10240, 15360 and so on. Bytes 12800
            // gives index 2, diff 5120 and factor 2560, so the result is 12.5 × 2.5 = 31.25. A
            // value equal to a bound, such as 10240, gives index 1 and a fraction of 1, hence 25.
            progress = 12.5f * (index + (float) factor / diff);

        } else {

            // Also reached when bytes exactly equals the last bound.
            progress = 12.5f * 8;
        }

        return progress;
    }

    private MemoryRanges() {
    }

    public final HashMap<Integer, ArrayList<Integer>> getRangeTable() {
        return rangeTable;
    }

    static {
        INSTANCE = new MemoryRanges();
        Pair[] pairs = new Pair[9];
        // Every list starts at 0 and holds nine ascending bounds. The strict scan and the fixed
        // 12.5-per-step scale rely on this.
        pairs[0] = TuplesKt.to(10, CollectionsKt.arrayListOf(new Integer[]{0, 5, 10, 15, 20, 30, 50, 75, 100}));
        pairs[1] = TuplesKt.to(13, CollectionsKt.arrayListOf(new Integer[]{0, 5, 10, 25, 50, 100, 150, 300, 500}));
        pairs[2] = TuplesKt.to(14, CollectionsKt.arrayListOf(new Integer[]{0, 5, 10, 50, 100, 250, 500, 750, 1000}));
        pairs[3] = TuplesKt.to(15, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 8, 10}));
        pairs[4] = TuplesKt.to(16, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 5, 10, 15, 30, 50}));
        pairs[5] = TuplesKt.to(17, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 5, 10, 25, 50, 75, 100}));
        pairs[6] = TuplesKt.to(18, CollectionsKt.arrayListOf(new Integer[]{0, 100, 200, 300, 500, 1000, 2000, 3000, 5000}));
        pairs[7] = TuplesKt.to(19, CollectionsKt.arrayListOf(new Integer[]{0, 500, 1000, 2000, 3000, 4000, 6000, 8000, 10000}));
        pairs[8] = TuplesKt.to(20, CollectionsKt.arrayListOf(new Integer[]{0, 500, 1000, 2000, 5000, 8000, 15000, 20000, 25000}));
        rangeTable = MapsKt.hashMapOf(pairs);
        currentRanges = CollectionsKt.emptyList();
    }
}

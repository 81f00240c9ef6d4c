/*
 * Raw Comparator that sorts GroupServer items by quality in reverse.
 */
package com.obralix.vpn.ui.servers;

import com.obralix.vpn.data.models.GroupServer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders server groups by quality, descending.
public final class QualityDescComparator<T> implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      // Swapping the arguments reverses the order, so any null quality sorts last.
      return ComparisonsKt.compareValues(((GroupServer) o1).getQuality(), ((GroupServer) o).getQuality());
   }
}

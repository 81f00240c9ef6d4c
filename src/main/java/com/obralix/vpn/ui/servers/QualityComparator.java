/*
 * Raw Comparator that sorts GroupServer items by their quality value.
 */
package com.obralix.vpn.ui.servers;

import com.obralix.vpn.data.models.GroupServer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders server groups by quality, ascending.
public final class QualityComparator<T> implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      // compareValues needs both qualities to be mutually comparable, and it ranks a null value
      // first.
      return ComparisonsKt.compareValues(((GroupServer) o).getQuality(), ((GroupServer) o1).getQuality());
   }
}

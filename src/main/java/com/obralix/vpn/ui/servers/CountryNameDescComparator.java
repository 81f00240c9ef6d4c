/*
 * Raw Comparator that sorts GroupServer items by country name in reverse.
 */
package com.obralix.vpn.ui.servers;

import com.obralix.vpn.data.models.GroupServer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders server groups by country name, descending.
public final class CountryNameDescComparator<T> implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      // The arguments are swapped compared with CountryNameComparator, so null names now sort
      // after all others.
      return ComparisonsKt.compareValues(((GroupServer) o1).getCountryName(), ((GroupServer) o).getCountryName());
   }
}

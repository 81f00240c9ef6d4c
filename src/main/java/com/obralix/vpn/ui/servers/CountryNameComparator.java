/*
 * Raw Comparator that sorts GroupServer items by their country name.
 */
package com.obralix.vpn.ui.servers;

import com.obralix.vpn.data.models.GroupServer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders server groups by country name, ascending.
public final class CountryNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      // compareValues ranks a null name before any non-null one, and an argument that is not a
      // GroupServer fails the cast.
      return ComparisonsKt.compareValues(((GroupServer) o).getCountryName(), ((GroupServer) o1).getCountryName());
   }
}

/*
 * Presents the values of a MapBuilder as a live mutable collection. Size, lookup, iteration and
 * removal all go straight to the backing map, so changes show up on both sides. Adding is refused,
 * since a value alone gives no key to store it under.
 */
package collections;

import basecollections.AbstractMutableCollection;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

public final class MapValues<V> extends AbstractMutableCollection<V> {
   private final MapBuilder<?, V> backing;

   
   public MapValues(MapBuilder<?, V> backing) {
      Intrinsics.checkNotNullParameter(backing, "backing");
      super();
      this.backing = backing;
   }

   /**
    * Refuses every insertion, even an empty collection, once the argument passes the null check.
    */
   public boolean addAll(Collection<? extends V> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
   }

   /**
    * Checks that the builder is still mutable before the inherited bulk removal runs.
    */
   public boolean removeAll(Collection<? extends Object> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.checkIsMutable();
      return super.removeAll(elements);
   }

   public boolean retainAll(Collection<? extends Object> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.checkIsMutable();
      return super.retainAll(elements);
   }

   public boolean add(V element) {
      throw new UnsupportedOperationException();
   }

   /**
    * Empties the whole backing map, keys included.
    */
   public void clear() {
      this.backing.clear();
   }

   public boolean contains(Object element) {
      return this.backing.containsValue(element);
   }

   public int getSize() {
      return this.backing.size();
   }

   public boolean isEmpty() {
      return this.backing.isEmpty();
   }

   public Iterator<V> iterator() {
      return this.backing.valuesIterator();
   }

   public boolean remove(Object element) {
      return this.backing.removeValue((V) element);
   }
}

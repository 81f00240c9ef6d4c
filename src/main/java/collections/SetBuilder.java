/*
 * Implements a mutable set whose elements are the keys of a MapBuilder. Membership, size,
 * iteration and removal all go to that map. build freezes the backing map and returns either this
 * set or, when it is empty, one shared empty instance built over MapBuilder's empty map. Bulk
 * changes check mutability up front, before the inherited logic runs.
 */
package collections;

import basecollections.AbstractMutableSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SetBuilder<E> extends AbstractMutableSet<E> implements Serializable {
  private static final Sentinel sentinel = new Sentinel(null);

  /**
   * Shared result of build for every empty set, so every empty build returns the same object.
   */
  private static final SetBuilder EMPTY = new SetBuilder<>(MapBuilder.Companion.empty());

  private final MapBuilder<E, ?> backing;

  public boolean addAll( Collection<? extends E> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    this.backing.checkIsMutable();
    return super.addAll(elements);
  }

  /**
   * The backing map is built before size is read, and a set with zero elements yields EMPTY
   * instead of this.
   */
  public final Set<E> build() {
    this.backing.build();
    return (size() > 0) ? this : EMPTY;
  }

  public boolean removeAll( Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    this.backing.checkIsMutable();
    return super.removeAll(elements);
  }

  public boolean retainAll( Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    this.backing.checkIsMutable();
    return super.retainAll(elements);
  }

  public SetBuilder() {
    this(new MapBuilder<>());
  }

  /**
   * True when addKey returns a non-negative value, false otherwise; remove applies the same sign
   * test to removeKey.
   */
  public boolean add(E e) {
    return (this.backing.addKey(e) >= 0);
  }

  public void clear() {
    this.backing.clear();
  }

  public boolean contains(Object element) {
    return this.backing.containsKey(element);
  }

  public int getSize() {
    return this.backing.size();
  }

  public boolean isEmpty() {
    return this.backing.isEmpty();
  }

  public Iterator<E> iterator() {
    return this.backing.keysIterator();
  }

  public boolean remove( Object element) {
    return (this.backing.removeKey((E) element) >= 0);
  }

  public SetBuilder( MapBuilder<E, ? > backing) {
    Intrinsics.checkNotNullParameter(backing, "backing");
    this.backing = backing;
  }

  private static final class Sentinel {
  private Sentinel() {
  }

  public Sentinel(DefaultConstructorMarker marker) {
    this();
  }
}
}

/*
 * Two-receiver counterpart: compute maps D and E to V, and getBiGetter exposes a BiGetter.
 */
package app.property;

import app.property.i_2;
import zf.p_2;

public interface ReadOnlyProperty2<D, E, V> extends i_2<V>, p_2<D, E, V> {
    BiGetter<D, E, V> getBiGetter();

    V compute(D d, E e);

    public interface BiGetter<D, E, V> extends Reference2, p_2<D, E, V> {
    }
}

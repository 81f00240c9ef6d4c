/*
 * Single-receiver property: get maps T to V, and getGetter exposes that mapping as a Getter.
 */
package app.property;

import app.property.i_2;
import zf.l_2;

public interface ReadOnlyProperty1<T, V> extends i_2<V>, l_2<T, V> {
    Getter<T, V> getGetter();

    V get(T t);

    public interface Getter<T, V> extends Reference2, l_2<T, V> {
    }
}

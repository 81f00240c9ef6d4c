/*
 * Extends c_2 with getKey, a String key; the type T appears in no member.
 */
package app.property;

import app.property.c_2;

public interface KeyedProperty<T> extends c_2 {
    String getKey();

    @Override
    int hashCode();
}

/*
 * Combines a_2 and mf.c_2 over the same type R and adds no members.
 */
package app.property;

import app.property.a_2;

public interface Reference2<R> extends a_2<R>, mf.c_2<R> {
}

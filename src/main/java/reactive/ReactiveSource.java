/*
 * Narrows b_2 so that implementers must define b taking a c_2.
 */
package reactive;

import th.b_2;
import th.c_2;

public interface ReactiveSource<T> extends b_2<T> {

    @Override
    void b(c_2 subscription);
}

/*
 * Abstract AtomicInteger-backed base for d_2 implementations whose offer always throws
 * UnsupportedOperationException.
 */
package subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import we.d_2;

public abstract class a_2<T> extends AtomicInteger implements d_2<T> {
  @Override
  public final boolean offer(T value) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}

/*
 * Singleton implementing d_2 that never holds values: poll returns null, isEmpty returns true,
 * offer throws, and cancel and clear do nothing.
 */
package subscriptions;

import we.d_2;

public enum EmptySubscription implements d_2<Object> {
  INSTANCE;

  public static void e(th.b_2<?> subscriber) {
    subscriber.b(INSTANCE);
    subscriber.a();
  }

  @Override
  public void cancel() {
  }

  @Override
  public void i(long x) {
    c_2.s(x);
  }

  @Override
  public void clear() {
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  /**
   * Keeps only the bit 2 of the requested mode, for example 3 becomes 2 and 1 becomes 0.
   */
  @Override
  public int k(int mode) {
    return mode & 2;
  }

  @Override
  public boolean offer(Object value) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public Object poll() {
    return null;
  }

  @Override
  public String toString() {
    return "EmptySubscription";
  }
}

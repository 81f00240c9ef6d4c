/*
 * Declares the receiving end of a flow, which takes values one at a time and may suspend.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FlowCollector<T> {
  Object emit(T value, Continuation<? super Unit> continuation);
}

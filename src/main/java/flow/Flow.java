/*
 * Declares a source of values that are pushed into a collector, possibly suspending.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Flow<T> {
  Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}

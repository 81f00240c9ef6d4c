package flow;

import coroutines.Continuation;
import lang.Unit;

/**
 * Receives each value of a flow. emit may suspend through the continuation.
 */
public interface FlowCollector<T> {
  Object emit(T value, Continuation<? super Unit> continuation);
}

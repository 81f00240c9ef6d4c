package flow;

import coroutines.Continuation;
import lang.Unit;

/**
 * Source of values that are pushed to a FlowCollector through collect, which may suspend.
 */
public interface Flow<T> {
  Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}

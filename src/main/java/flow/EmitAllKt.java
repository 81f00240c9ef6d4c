/*
 * Forwards every value of a flow into a collector and yields the suspension marker or Unit. If the
 * collector is a ThrowingCollector, its stored failure is rethrown first.
 */
package flow;

import kotlin.coroutines.Continuation;
import intrinsics.IntrinsicsKt;
import kotlin.Unit;

final class EmitAllKt {
   public static final <T> Object emitAllFrom(FlowCollector<? super T> $this$emitAll, Flow<? extends T> flow, Continuation<? super Unit> flowTag) {
      FlowKt.cancelConsumer($this$emitAll);
      Object res = flow.collect($this$emitAll, flowTag);
      return res == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? res : Unit.INSTANCE;
   }
}

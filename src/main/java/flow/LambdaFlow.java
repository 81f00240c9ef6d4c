/*
 * Adapts a suspending block into a flow. The block is stored at construction and called with the
 * collector and continuation each time collectSafely runs.
 */
package flow;

import kotlin.coroutines.Continuation;
import functions.Function2;
import intrinsics.IntrinsicsKt;
import kotlin.Unit;

final class LambdaFlow<T> extends AbstractFlow<T> {
   private final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

   public LambdaFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      super();
      // Erases the wildcard bounds so the block can be invoked with concrete argument types.
      this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
   }

   public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
      Object result = this.block.invoke(collector, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}

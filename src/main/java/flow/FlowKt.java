/*
 * Gathers the public flow operators in one facade. Each method only forwards to a helper class,
 * which holds the real logic for error handling, filtering, terminal operations, forwarding and
 * building.
 */
package flow;

import kotlin.coroutines.Continuation;
import functions.Function2;
import functions.Function3;
import kotlin.Unit;

public final class FlowKt {
   public static final <T> Flow<T> handleErrors(Flow<? extends T> flow, Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowErrors.handleErrors(flow, action);
   }

   public static final <T> Object collectCatching(Flow<? extends T> flow, FlowCollector<? super T> collector, Continuation<? super Throwable> continuation) {
      return FlowErrors.collectCatching(flow, collector, continuation);
   }

   public static final <T> Flow<T> filter(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowFilters.filter(flow, predicate);
   }

   /**
    * Checks the collector for a stored failure, then collects the source into it, through
    * EmitAllKt.
    */
   public static final <T> Object emitAll(FlowCollector<? super T> context, Flow<? extends T> flow, Continuation<? super Unit> flowTag) {
      return EmitAllKt.emitAllFrom(context, flow, flowTag);
   }

   /**
    * Only rethrows the cause held by a ThrowingCollector; for any other collector it returns
    * without effect.
    */
   public static final void cancelConsumer(FlowCollector<?> $this$cancelConsumer) {
      ExceptionsKt.rethrowCollectorFailure($this$cancelConsumer);
   }

   public static final <T> Object first(Flow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowTerminals.first(flow, continuation);
   }

   public static final <T> Object firstMatching(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate, Continuation<? super T> continuation) {
      return FlowTerminals.firstMatching(flow, predicate, continuation);
   }

   /**
    * Builds a flow from a block that emits into the given collector; the block is stored, not run,
    * here.
    */
   public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilderKt.createSafeFlow(block);
   }
}

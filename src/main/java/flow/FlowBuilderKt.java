/*
 * Wraps a suspending block that receives the collector into a LambdaFlow, which invokes the block
 * from collectSafely.
 */
package flow;

import kotlin.coroutines.Continuation;
import functions.Function2;
import kotlin.Unit;

final class FlowBuilderKt {
   public static final <T> Flow<T> createSafeFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return new LambdaFlow<T>(block);
   }
}

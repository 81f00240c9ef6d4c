package flow;

import coroutines.Continuation;
import functions.Function2;
import lang.Unit;

final class FlowBuilderKt {
   /**
    * Each collect of the returned flow invokes block with the collector passed to that collect.
    */
   public static final <T> Flow<T> createSafeFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return new LambdaFlow<T>(block);
   }
}

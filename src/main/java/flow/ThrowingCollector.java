/*
 * Implements a collector that fails on every emit by throwing its public cause field, rethrown
 * unchecked so no throws clause is needed. ExceptionsKt also reads that field to fail before
 * collection starts.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ThrowingCollector implements FlowCollector<Object> {
   public Throwable cause;

	public Object emit(Object value, Continuation<? super Unit> continuation) {
      try {
         throw this.cause;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

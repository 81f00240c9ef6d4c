/*
 * Turns a ThrowingCollector into an immediate throw of its stored cause; any other collector
 * passes through untouched. The catch block lets a checked Throwable leave without a throws
 * clause.
 */
package flow;

final class ExceptionsKt {
   public static final void rethrowCollectorFailure(FlowCollector<?> $this$rethrowCollectorFailure) {
      try {
         if ($this$rethrowCollectorFailure instanceof ThrowingCollector) {
            throw ((ThrowingCollector)$this$rethrowCollectorFailure).cause;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

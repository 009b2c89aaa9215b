/*
 * Future base that reports cancellation when its inherited value holds a CancelledState marker.
 */
package unnamed;

public abstract class CancellableFuture extends FutureWrapper implements ListenableTask {
   @Override
   public final boolean isCancelled() {
      return this.value instanceof CancelledState;
   }
}

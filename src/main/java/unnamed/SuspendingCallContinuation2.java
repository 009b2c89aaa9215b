/*
 * Continuation frame that, on resume, stores the result and re-enters the owner's invokeSuspend
 * with itself as the continuation.
 */
package unnamed;

public final class SuspendingCallContinuation2 extends ContinuationBase {
   public final SwitchingSuspendLambda owner;
   public Object result;
   public int state;

   public SuspendingCallContinuation2(SwitchingSuspendLambda resuming, Continuation2 context) {
      super(context);
      this.owner = resuming;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored on the frame before re-entering, where the owner can read it.
      this.result = result;
      // mark the call as resumed
      this.state |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend((Object)null, this);
   }
}

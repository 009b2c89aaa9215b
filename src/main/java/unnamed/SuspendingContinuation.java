/*
 * Saved frame for Logger4.log across suspensions; the L$ fields keep its locals.
 */
package unnamed;

public final class SuspendingContinuation extends fo0 {
   public String L$0;
   public q34 L$1;
   public vc3 L$2;
   public Object result;
   public int label;
   public final Logger4 this$0;

   public SuspendingContinuation(Logger4 logger, fo0 completion) {
      super(completion);
      this.this$0 = logger;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label marks a resumed call, so log continues from this frame instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.log(null, this);
   }
}

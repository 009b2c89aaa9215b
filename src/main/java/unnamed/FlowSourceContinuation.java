/*
 * Resumes a suspended FlowSource.collect call. It stores the resumed value, sets label's top bit,
 * and then calls collect again with this frame.
 */
package unnamed;

public final class FlowSourceContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final FlowSource owner;

   public FlowSourceContinuation(FlowSource owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as they
      // were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}

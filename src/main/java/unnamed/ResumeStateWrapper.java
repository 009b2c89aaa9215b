/*
 * Continuation for FlowBlock's intercept: on resume it stores the result, sets label's top bit and
 * calls intercept again with itself.
 */
package unnamed;

public final class ResumeStateWrapper extends ContinuationImpl {
    public final FlowBlock this$0;
    public int label;
    public Object result;

    public ResumeStateWrapper(FlowBlock flowBlock, Continuation continuation) {
        super(continuation);
        this.this$0 = flowBlock;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.intercept(null, this);
    }
}

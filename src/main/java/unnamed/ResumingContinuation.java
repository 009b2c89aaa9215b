/*
 * Coroutine continuation that records the resumed result, marks the call as resumed, and re-enters
 * the owner's resume method with itself, so the owner can carry on from the stored label.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public ResumingContinuation(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}

/*
 * Suspension frame for ResumableTask.resume. It holds a spilled value, the latest result and the
 * resume label, and on resume it calls resume again with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public Object spilledValue;
    public Object result;
    public int label;
    public final ResumableTask owner;

    public ResumeContinuation(ResumableTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResumableTask.resume(owner, null, this);
    }
}

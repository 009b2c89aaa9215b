/*
 * Continuation frame for a suspending call to CoroutineUtils.awaitResult: on resume it stores the
 * value, sets the label's top bit, and calls awaitResult again with itself.
 */
package unnamed;

public final class SuspendFailureContinuation extends ContinuationImpl {
    public Throwable exception;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        label |= 0x80000000;
        return CoroutineUtils.awaitResult(null, null, null, this);
    }

    public SuspendFailureContinuation(Continuation completion) {
        super(completion);
    }
}

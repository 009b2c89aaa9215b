/*
 * Resumption object for SuspendHelper.process: it saves the resumed result, marks the label and
 * reruns process. A suspension marker is passed through unchanged, while any other outcome is
 * wrapped in a ResultValue.
 */
package unnamed;

public final class SuspendHelperContinuation extends ContinuationImpl {
    public final SuspendHelper owner;
    public int label;
    public Object result;

    public SuspendHelperContinuation(SuspendHelper suspendHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = suspendHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object outcome = SuspendHelper.process(this.owner, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultValue(outcome);
    }
}

/*
 * Keeps the resume state for ItemProcessor.process: the resumed value, the step label, and a Pair3
 * kept across suspension. invokeSuspend re-enters process with this same continuation so it can
 * continue from the stored label.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public int label;

    public Pair3 state;

    public final ItemProcessor owner;

    public Object result;

    public SuspendContinuation3(ItemProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return ItemProcessor.process(this.owner, this);
    }
}

/*
 * Holds the resume state of a suspending call made by a SwitchingSuspendLambda: result keeps the
 * value it resumed with and label its step. invokeSuspend passes this continuation back into the
 * owner's invokeSuspend.
 */
package unnamed;

public final class ScopeContinuation extends ContinuationImpl {

    public final SwitchingSuspendLambda owner;

    public Object result;

    public int label;

    public ScopeContinuation(SwitchingSuspendLambda lambda, Continuation2 continuation2) {
        super(continuation2);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}

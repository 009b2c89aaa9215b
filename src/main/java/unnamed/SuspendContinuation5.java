/*
 * Continuation for a suspending CoroutineHost call: on resume it stores the result and re-enters
 * invokeSuspending with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends BaseContinuation {
    public CoroutineHost savedHost;
    public CoroutineLock flow;
    public Object result;
    public int label;
    public final CoroutineHost owner;

    public SuspendContinuation5(CoroutineHost coroutineHost, BaseContinuation step) {
        super(step);
        this.owner = coroutineHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return CoroutineHost.invokeSuspending(this.owner, this);
    }
}

/*
 * A continuation that stores the resumed value, sets the sign bit of label, then re-enters the
 * owner's execute with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends fo0 {
    public final CoroutineHost owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }

    public SuspendingContinuation2(CoroutineHost coroutineHost, fo0 cont) {
        super(cont);
        this.owner = coroutineHost;
    }
}

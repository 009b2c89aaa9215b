/*
 * Acts as the continuation frame for AppDatabase.loadMembers: each resume stores the result, sets
 * the top bit of label, and calls loadMembers again with this frame.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationFrame {
    public final AppDatabase owner;
    public Object result;
    public int label;

    public SuspendContinuation6(AppDatabase appDatabase, ContinuationFrame continuation) {
        super(continuation);
        this.owner = appDatabase;
    }

    @Override // unnamed.ContinuationFrame
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadMembers(null, null, this);
    }
}

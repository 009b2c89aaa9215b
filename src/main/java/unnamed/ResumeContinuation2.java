/*
 * Holds resume state for a suspended call to AppDatabase.fetchData: the result passed back and a
 * label field that fetchData reads when called again with this object.
 */
package unnamed;

public final class ResumeContinuation2 extends SuspendContinuation {
    public Object result;
    public int label;
    public final AppDatabase owner;

    public ResumeContinuation2(AppDatabase owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, before calling fetchData again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchData(null, null, this);
    }
}

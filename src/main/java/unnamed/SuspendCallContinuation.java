/*
 * Holds resume state for a suspended call to AppDatabase.fetchSummary; invokeSuspend stores the
 * result passed back and calls fetchSummary again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppDatabase owner;

    public SuspendCallContinuation(AppDatabase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits before re-entering fetchSummary.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSummary(null, this);
    }
}

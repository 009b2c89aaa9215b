/*
 * Continuation for SessionDataStore.processEntry. It keeps that function's saved locals and state
 * label, and on resumption stores the result and calls processEntry again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public String key;

    public SessionEntry entry;

    public Object result;

    public int label;
    public final SessionDataStore owner;

    public SuspendContinuation(SessionDataStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed
        label |= Integer.MIN_VALUE;
        return SessionDataStore.processEntry(owner, null, null, this);
    }
}

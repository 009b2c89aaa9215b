/*
 * Continuation for a suspending call on ParseUserFlow.a. Each resume records the result, sets the
 * sign bit of label and calls a again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParseUserFlow flow;

    public TaskContinuation(ParseUserFlow parseUserFlow, Continuation completion) {
        super(completion);
        this.flow = parseUserFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.a(null, this);
    }
}

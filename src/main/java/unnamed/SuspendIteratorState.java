/*
 * Holds suspended state for JoinAllKt.joinAllList. invokeSuspend saves the resumed result, sets
 * the top bit of label to mark a resumption, and re-enters joinAllList.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendIteratorState extends ContinuationImpl {
    public int label;
    public Iterator iterator;
    public Object result;

    public SuspendIteratorState(Continuation2 $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JoinAllKt.joinAllList(null, this);
    }
}

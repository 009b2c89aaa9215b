/*
 * Continuation frame for a suspending call on FeedbackRepositoryHolder. It keeps an iterator, the
 * result and a label between resumptions. When resumed, it re-enters owner.execute with itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
    public Iterator iterator;
    public Object result;
    public int label;
    public final FeedbackRepositoryHolder owner;

    public IteratorContinuation(FeedbackRepositoryHolder feedbackRepositoryHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = feedbackRepositoryHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label as a resume marker for execute. The lower bits keep the saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

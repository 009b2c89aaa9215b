/*
 * Continuation frame for ItemProcessor.process that keeps the token holder, names, index and count
 * across a suspension. When resumed, it stores the result, sets the top bit of label and calls
 * process again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public TokenHolder tokenHolder;
    public String name;
    public String[] names;
    public final ItemProcessor owner;
    public Object result;
    public int label = 0;
    public int index = 0;
    public int count = 0;

    public ResumableContinuation(ItemProcessor itemProcessor, Continuation continuation) {
        super(continuation);
        this.owner = itemProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The other arguments are passed as null and 0, and process reads its state from this
        // frame.
        return ItemProcessor.process(this.owner, null, 0, this);
    }
}

/*
 * Continuation used to resume ChatMessageMapper.emit: invokeSuspend records the resumed value,
 * sets the label's sign bit, and re-enters emit with a null value and itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public final ChatMessageMapper this$0;

    public int label;
    public Object result;

    public ContinuationWrapper(ChatMessageMapper chatMessageMapper, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = chatMessageMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls the owner's
 * process again with itself so the owner can carry on from its saved label and state.
 */
package unnamed;

public final class SuspendContinuationImpl extends ContinuationBase
{

    public int label;
    public Object result;
    public UnifiedChatUiState state;
    public final Stub owner;

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return owner.process(null, this);
    }

    public SuspendContinuationImpl(Stub stub, CoroutineContinuation continuation)
    {
        super(continuation);
        owner = stub;
    }
}

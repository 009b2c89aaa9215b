/*
 * Keeps the result and label of a suspended fetchGroup call. invokeSuspend stores the resumed
 * value, sets the top bit of label and re-enters fetchGroup with a null argument and this object.
 */
package unnamed;

public final class SuspendingCallContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatGroupRepository repository;

    public SuspendingCallContinuation3(ChatGroupRepository chatGroupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatGroupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchGroup(null, this);
    }
}

/*
 * The continuation frame for ChatGroupRepository.resume. invokeSuspend stores the incoming result,
 * then re-enters resume with this frame.
 */
package unnamed;

public final class SuspendState extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatGroupRepository owner;

    public SuspendState(ChatGroupRepository chatGroupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatGroupRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells resume that this frame is being resumed, so it reuses the stored
        // label and result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}

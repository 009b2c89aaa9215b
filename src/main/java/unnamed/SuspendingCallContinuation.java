/*
 * Continuation for a suspending ChatGroupRepository.load call. On resume it stores the result,
 * sets the sign bit of label and calls load again with itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends fo0 {
    public String savedText;
    public Object result;
    public int label;
    public final ChatGroupRepository repository;

    public SuspendingCallContinuation(ChatGroupRepository chatGroupRepository, fo0 completion) {
        super(completion);
        this.repository = chatGroupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}

/*
 * Resumes a suspended ContactRepository.refresh call. invokeSuspend stores the result and sets the
 * sign bit of label while keeping its low bits, so 1 becomes 0x80000001. It then calls refresh
 * again with null and itself.
 */
package unnamed;

public final class RefreshContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ContactRepository repository;

    public RefreshContinuation(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refresh(null, this);
    }
}

/*
 * Resumption object for a suspending fetch: it stores the resumed result, marks the label and
 * re-enters Repository.fetch with itself and false, so the fetch continues from its saved state.
 */
package unnamed;

public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Repository stateOwner;
    public ValueHolder holder;
    public boolean flag;
    public final Repository owner;

    public RepositoryContinuation(Repository repository, Continuation completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Repository.fetch(this.owner, false, this);
    }
}

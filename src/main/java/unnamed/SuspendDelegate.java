/*
 * Suspension frame for SuspendingFetcher.fetch. It keeps a spilled string, the latest result and
 * the label, and on resume it calls fetch again with itself as the continuation.
 */
package unnamed;

public final class SuspendDelegate extends ContinuationImpl {
    public String spilledValue;
    public Object result;
    public int label;
    public final SuspendingFetcher owner;

    public SuspendDelegate(SuspendingFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}

/*
 * Holds the suspended state of OwnerCollector.collectStep. When resumed, it stores the result and
 * calls collectStep again with this object.
 */
package unnamed;

public final class OwnerContinuation extends SuspendContinuation {
    public int label;
    public ContextElement state;

    public Object result;

    public boolean pending;

    public final OwnerCollector owner;

    public OwnerContinuation(OwnerCollector owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entering collectStep.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectStep(false, this);
    }
}

/*
 * Suspend-state holder for ConstraintTrackingWorker.d, following the Kotlin continuation pattern
 * of a stored result plus an integer label.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl completion) {
        super(completion);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before calling d again with this continuation, so that d
        // can tell it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(worker, null, null, null, this);
    }
}

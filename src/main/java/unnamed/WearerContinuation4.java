/*
 * Suspension frame for PedometerRepository.queryPedometerSteps: resuming stores the result and
 * re-enters that method with null arguments and this frame.
 */
package unnamed;

import com.obvivel.momo.models.Wearer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WearerContinuation4 extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final PedometerRepository owner;
    public Wearer wearer;

    public WearerContinuation4(PedometerRepository p, Continuation c) {
        super(c);
        this.owner = p;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, following Kotlin's coroutine
        // state-machine convention.
        this.suspendState |= Integer.MIN_VALUE;
        PedometerRepository p = this.owner;
        return p.queryPedometerSteps(null, null, this);
    }
}

/*
 * Holds the suspended state of UpgradePlanViewModel.isUpgradeInProgress: the plan, iterator, state
 * holder and subscription it works on, plus label and result. Resuming stores the delivered result
 * and sets label's sign bit. It then calls isUpgradeInProgress again with null and this
 * continuation, so the call carries on from the saved state.
 */
package unnamed;

import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    public SubscriptionPlan plan;
    public Iterator iterator;
    public PaymentCandidateGroup stateHolder;
    public Subscription subscription;
    public int label;
    public Object result;
    public final UpgradePlanViewModel owner;

    public SubscriptionContinuation(UpgradePlanViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradePlanViewModel parent;

        this.result = result;
        label |= Integer.MIN_VALUE;
        parent = this.owner;
        return UpgradePlanViewModel.isUpgradeInProgress(parent, null, this);
    }
}

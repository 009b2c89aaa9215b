/*
 * Runs one suspend call, viewModel.upgradeSubscription(iccId, planId), as a two-argument suspend
 * lambda. invoke builds a fresh copy through create and starts it with Unit. label records whether
 * the call has already been made, so a resume after suspension only checks the result and does not
 * repeat the upgrade.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The plan upgrade's send coroutine (kind 15): moves the SIM's subscription to the plan. */
public final class CoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanUpgradeViewModel viewModel;
    public final String iccId;
    public final String planId;
    public final int kind;
    /**
     * 0 before the upgrade call and 1 once it has started; any other value ends in
     * IllegalStateException.
     */
    public int label;

    public CoroutineBlock(PlanUpgradeViewModel viewModel, String iccId, String planId, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.iccId = iccId;
        this.planId = planId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; the copy keeps the same fields and kind and takes the new
        // completion.
        return new CoroutineBlock(viewModel, iccId, planId, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label moves to 1 before the call, so if upgradeSubscription suspends, the resume
                // lands in case 1 and the upgrade is not sent twice.
                label = 1;
                if (viewModel.upgradeSubscription(iccId, planId, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            // On resume, throwOnFailure rethrows the upgrade's exception if it failed; otherwise
            // the coroutine finishes with Unit.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

/*
 * Runs as a Kotlin suspend-lambda state machine. invoke builds a fresh copy through create that
 * holds the scope in L$0, then calls invokeSuspend on that copy. At label 0 it starts the chosen
 * payment-link function with itself as the continuation. If that function suspends, the later
 * resume enters label 1, which only rethrows a failure or finishes with Unit.
 */
package unnamed;

import com.obvivel.momo.sim.model.Subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine the subscription screens launch for a payment link: kind 0 asks for the pending
 * payment page (PaymentLinkCoroutine), any other kind for the management portal
 * (PortalSessionCoroutine).
 */
public final class PendingPaymentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final SimViewModel viewModel;
    public final Subscription subscription;
    /**
     * The CoroutineScope handed to create; it is read only once, at label 0.
     */
    public Object L$0;
    /**
     * 0 before the first run and 1 once the payment call has been started; any other value throws.
     */
    public int label;

    public PendingPaymentTask(SimViewModel viewModel, Subscription subscription, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets its own copy with the same view model, subscription and kind, so no
        // two runs share a label or a scope.
        PendingPaymentTask task = new PendingPaymentTask(viewModel, subscription, completion, kind);
        task.L$0 = value;
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingPaymentTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that a resume after suspension lands in case
                // 1 and does not start the payment call again.
                label = 1;
                CoroutineScope scope = (CoroutineScope) L$0;
                Object value = kind == 0
                        ? PaymentLinkCoroutineKt.PaymentLinkCoroutine(scope, viewModel, subscription, this)
                        : PaymentLinkCoroutineKt.PortalSessionCoroutine(scope, viewModel, subscription, this);
                // While suspended, the marker goes back to the caller; the outcome comes later
                // through resume with label 1.
                if (value == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // A failure from the payment coroutine is rethrown here; a successful value is
                // dropped and the task ends with Unit.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

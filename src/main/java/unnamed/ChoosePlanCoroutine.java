package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that the choose-plan screen launches for the page shown after the billing period
 * changed: the plan on that page becomes the chosen plan.
 */
public final class ChoosePlanCoroutine implements Function2<Object, Object, Object> {
    public final SimSubscriptionViewModel viewModel;
    public final int index;

    public ChoosePlanCoroutine(SimSubscriptionViewModel viewModel, int index, Continuation continuation) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ChoosePlanHandlersKt.selectPlanAt(viewModel, index));
        return Unit.INSTANCE;
    }
}

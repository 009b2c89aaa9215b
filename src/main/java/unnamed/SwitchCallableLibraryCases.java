package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Library-internal cases moved out of SwitchCallable (kinds 0: provider factory, 1: lifecycle-bound component
// observer, 3: state flow of a state owner, 10: task handle cancel): no app code creates them; left out of the
// build, see README
public final class SwitchCallableLibraryCases implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchCallableLibraryCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ProviderFactories.create((ProviderSource) obj);
            case 1:
                LifecycleOwner owner = (LifecycleBoundComponent) obj;
                owner.getLifecycle().addObserver(new OwnerLifecycleObserver(owner, 0));
                return unit;
            case 3:
                StateOwner stateOwner = (StateOwner) obj;
                return StateFlows.of(stateOwner, stateOwner.initialState);
            case 10:
                TaskHandles.cancel((TaskHandle) obj);
                return unit;
            default:
                return null;
        }
    }
}

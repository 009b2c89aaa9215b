package unnamed;

import com.obvivel.momo.lingo.ui.LingoProgressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lingo progress screen's callbacks, by kind: 0 a new progress result and 1 a new tab (both
 * rebuild the list), 2 a tab picked in the list (an Integer), 3 a level card tapped (a PlanEntry),
 * which expands or collapses it.
 */
public final class ProgressCallback implements Function1 {
    public final LingoProgressActivity activity;
    public final int kind;

    public ProgressCallback(LingoProgressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        LingoProgressActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            case 1:
                activity.updateAdapter();
                break;
            case 2:
                activity.getViewModel().selectTab((Integer) value);
                break;
            default: {
                String id = ((PlanEntry) value).id;
                if (!activity.expandedIds.remove(id)) {
                    activity.expandedIds.add(id);
                }
                activity.updateAdapter();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.Comparator;
import java.util.WeakHashMap;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

// Library-internal cases moved out of ComparatorLambda (kind 15: ConstraintLayout solver rows by priority,
// created only by GoalRow): no app code creates them; left out of the build, see README
// Also kinds 3 (views by elevation Z, with a view registry), 4 (diff operations by position) and 5 (RecyclerView
// prefetch tasks: view, immediate, velocity, distance): library internals that no app code creates.
public final class ComparatorLambdaLibraryCases implements Comparator {
    public final int kind;

    public ComparatorLambdaLibraryCases(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 3:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewStateRegistry.views;
                float z = view.getZ();
                float z2 = view2.getZ();
                // Views with higher Z sort first, and equal Z gives 0.
                if (!(z > z2)) {
                    return z < z2 ? 1 : 0;
                }
                return -1;
            case 4:
                return ((DiffOperation) obj).position - ((DiffOperation) obj2).position;
            case 5:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask other = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.view;
                // Tasks with a view come before those without. Next come immediate tasks, then
                // higher velocity, then smaller distance.
                int i2 = (recyclerView == null ? 1 : 0) ^ (other.view == null ? 1 : 0);
                boolean z3 = task.immediate;
                if (i2 != 0) {
                    return recyclerView != null ? -1 : 1;
                }
                if (z3 == other.immediate) {
                    int i3 = other.viewVelocity - task.viewVelocity;
                    if (i3 != 0) {
                        return i3;
                    }
                    int i4 = task.distanceToItem - other.distanceToItem;
                    if (i4 != 0) {
                        return i4;
                    }
                    return 0;
                }
                if (!z3) {
                    return 1;
                }
                return -1;
            case 15:
                return ((SolverRow) obj).priority - ((SolverRow) obj2).priority;
            default:
                return 0;
        }
    }
}

package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of activity_lingo_progress: the root, the app bar, the coordinator that takes the
 * window insets, and the list.
 */
public final class LingoProgressBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;

    public LingoProgressBinding(CoordinatorLayout root, AppBarLayout appBar, CoordinatorLayout coordinator, RecyclerView recyclerView) {
        this.root = root;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
    }
}

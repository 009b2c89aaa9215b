/*
 * Holds the two views of the SIM activity layout: a ConstraintLayout root, which getRoot returns
 * as the ViewBinding contract requires, and a FragmentContainerView that hosts the SIM navigation
 * graph.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_sim: the root and the SIM navigation host.
 */
public final class ActivitySimBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FragmentContainerView navHostFragmentSim;

    public ActivitySimBinding(ConstraintLayout root, FragmentContainerView navHostFragmentSim) {
        this.root = root;
        this.navHostFragmentSim = navHostFragmentSim;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

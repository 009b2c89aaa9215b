/*
 * Pairs the settings screen's root with its navigation host in final fields, stored exactly as
 * passed to the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_settings_app: the root and the settings navigation host.
 */
public final class ActivitySettingsAppBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FragmentContainerView navHostFragmentSettingsApp;

    public ActivitySettingsAppBinding(ConstraintLayout root, FragmentContainerView navHostFragmentSettingsApp) {
        this.root = root;
        this.navHostFragmentSettingsApp = navHostFragmentSettingsApp;
    }

    /**
     * Returns the root typed as ConstraintLayout, so no cast from View is needed.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

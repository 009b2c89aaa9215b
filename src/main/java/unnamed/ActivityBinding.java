package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A binding name that several screens' layouts share; each constructor binds one layout and
 * leaves the other screens' views null. (ConstraintLayout, FragmentContainerView) is the user
 * profile's activity_user_profile: its root and the host of its navigation graph.
 */
public final class ActivityBinding implements ViewBinding {
    public final View root;

    public final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragmentUserProfile;

    public ActivityBinding(ConstraintLayout rootView, FragmentContainerView navHostFragmentUserProfile) {
        this.root = rootView;
        this.rootView = rootView;
        this.navHostFragmentUserProfile = navHostFragmentUserProfile;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

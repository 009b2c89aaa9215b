package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * A binding name that several screens' layouts share; each constructor binds one layout and
 * leaves the other screens' views null. (ConstraintLayout, FragmentContainerView) is the user
 * profile's activity_user_profile: its root and the host of its navigation graph.
 */
public final class ActivityBinding implements ViewBinding {
    public final View root;

    public final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragmentUserProfile;

    /** activity_add_first_momo: the logo, the flow's progress image and the host of its navigation graph. */
    public ShapeableImageView logo;

    public ShapeableImageView progressImage;

    public FragmentContainerView container;

    public ActivityBinding(ConstraintLayout rootView, FragmentContainerView navHostFragmentUserProfile) {
        this.root = rootView;
        this.rootView = rootView;
        this.navHostFragmentUserProfile = navHostFragmentUserProfile;
    }

    public ActivityBinding(View root, ShapeableImageView logo, ShapeableImageView progressImage, FragmentContainerView container) {
        this.root = root;
        this.rootView = null;
        this.navHostFragmentUserProfile = null;
        this.logo = logo;
        this.progressImage = progressImage;
        this.container = container;
    }

    /** Inflates activity_add_first_momo; a missing view throws with its resource name. */
    public static ActivityBinding inflateAddFirstMomo(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_first_momo, null, false);
        int missingId = R.id.logo;
        ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.logo);
        if (logo != null) {
            missingId = R.id.progress_image;
            ShapeableImageView progressImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.progress_image);
            if (progressImage != null) {
                missingId = R.id.nav_host_fragment_add_first_watch;
                FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment_add_first_watch);
                if (container != null) {
                    return new ActivityBinding(root, logo, progressImage, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * One binding type serves two unrelated layouts. bindCall finds six views of fragment_call in a
 * loop and throws on the first one missing. bindSettings finds the app bar and scroll view of
 * activity_user_settings. Each constructor fills its own layout's fields and sets the other
 * layout's fields to null, so a call binding has null appBarLayout and scrollView, and a settings
 * binding has null call views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;

/**
 * View binding shared by several screens; bindCall binds fragment_call (nameView is the call
 * duration chronometer), bindSettings binds activity_user_settings (app bar and scroll view).
 */
public final class UserSettingsBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final View nameView;
    public final View muteButton;
    public final View contactName;
    public final View contactImage;
    public final View cameraButton;
    public final View declineButton;
    public final View appBarLayout;
    public final View scrollView;

    public UserSettingsBinding(FrameLayout rootView, View nameView, View muteButton, View contactName, View contactImage, View cameraButton, View declineButton) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.muteButton = muteButton;
        this.contactName = contactName;
        this.contactImage = contactImage;
        this.cameraButton = cameraButton;
        this.declineButton = declineButton;
        this.appBarLayout = null;
        this.scrollView = null;
    }

    public UserSettingsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ScrollView scrollView) {
        this.rootView = rootView;
        this.nameView = null;
        this.muteButton = null;
        this.contactName = null;
        this.contactImage = null;
        this.cameraButton = null;
        this.declineButton = null;
        this.appBarLayout = appBarLayout;
        this.scrollView = scrollView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static UserSettingsBinding inflateCall(LayoutInflater inflater, ViewGroup parent) {
        return bindCall(inflater.inflate(R.layout.fragment_call, parent, false));
    }

    public static UserSettingsBinding bindCall(View root) {
        // The id order must match the constructor parameters: call_duration at index 0 becomes
        // nameView, and decline_button at index 5 becomes declineButton. Reordering this array
        // would shift every view into the wrong field.
        int[] ids = {R.id.call_duration, R.id.mute_button, R.id.contact_name, R.id.contact_image, R.id.camera_button, R.id.decline_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id, so later views are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a FrameLayout or the cast fails.
        return new UserSettingsBinding((FrameLayout) root, views[0], views[1], views[2], views[3], views[4], views[5]);
    }

    public static UserSettingsBinding inflateSettings(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the XML root's layout parameters are not
        // applied until the view is attached, for example as an activity's content view.
        return bindSettings(inflater.inflate(R.layout.activity_user_settings, null, false));
    }

    public static UserSettingsBinding bindSettings(View root) {
        // id is reassigned before each lookup, so the throw below names app_bar_layout when the
        // app bar is missing and scroll_view when only the scroll view is missing.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, id);
        if (appBarLayout != null) {
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView != null) {
                return new UserSettingsBinding((CoordinatorLayout) root, appBarLayout, scrollView);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;

/**
 * View binding shared by several screens; bindCall binds fragment_call (nameView is the call
 * duration chronometer).
 */
public final class UserSettingsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View nameView;
    public final View muteButton;
    public final View contactName;
    public final View contactImage;
    public final View cameraButton;
    public final View declineButton;

    public UserSettingsBinding(FrameLayout rootView, View nameView, View muteButton, View contactName, View contactImage, View cameraButton, View declineButton) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.muteButton = muteButton;
        this.contactName = contactName;
        this.contactImage = contactImage;
        this.cameraButton = cameraButton;
        this.declineButton = declineButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static UserSettingsBinding inflateCall(LayoutInflater inflater, ViewGroup parent) {
        return bindCall(inflater.inflate(R.layout.fragment_call, parent, false));
    }

    public static UserSettingsBinding bindCall(View root) {
        int[] ids = {R.id.call_duration, R.id.mute_button, R.id.contact_name, R.id.contact_image, R.id.camera_button, R.id.decline_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new UserSettingsBinding((FrameLayout) root, views[0], views[1], views[2], views[3], views[4], views[5]);
    }
}

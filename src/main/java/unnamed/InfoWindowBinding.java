package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a map marker info window (infowindow_main_marker or infowindow_geofence_marker): the frame and its one text.
 */
public final class InfoWindowBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout root;

    public final TextView text;

    public InfoWindowBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.root = rootView;
        this.text = text;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the reminder-delete screen's FrameLayout root with its back button and toolbar. getRoot
 * returns that root typed as FrameLayout, so callers need no cast.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ReminderDeleteBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final Button buttonBackTo;

    public final Toolbar toolbar;

    public ReminderDeleteBinding(FrameLayout rootView, Button buttonBackTo, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonBackTo = buttonBackTo;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps the disconnection screen's views in final fields, stored as given with no null checks, so
 * callers reach them without lookups.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of activity_disconnection: the root, the contact button and the toolbar.
 */
public final class ActivityDisconnectionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton button;

    public final Toolbar toolbar;

    public ActivityDisconnectionBinding(ConstraintLayout root, MaterialButton button, Toolbar toolbar) {
        this.root = root;
        this.button = button;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

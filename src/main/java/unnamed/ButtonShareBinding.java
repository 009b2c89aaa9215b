/*
 * Holds the view-binding fields of an inflated share button: rootView and cardView point to one
 * and the same view, and getRoot returns it.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ButtonShareBinding implements ViewBinding {
    public final View rootView;

    /** The card that takes the button's clicks (the root). */
    public final View cardView;

    public ButtonShareBinding(View rootView) {
        this.rootView = rootView;
        this.cardView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ButtonShareBinding bind(View rootView) {
        // A null root fails at once with a NullPointerException naming rootView, before any
        // binding object exists.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonShareBinding(rootView);
    }
}

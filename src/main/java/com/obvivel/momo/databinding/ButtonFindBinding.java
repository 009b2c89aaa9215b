/*
 * Binds a view whose root is itself the card, so cardRoot and rootView are the same object. bind
 * only rejects a null root, since there are no children to look up.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ButtonFindBinding implements ViewBinding {
    public final View rootView;

    /** The card that takes the button's clicks (the root). */
    public final View cardRoot;

    public ButtonFindBinding(View rootView) {
        this.rootView = rootView;
        this.cardRoot = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ButtonFindBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonFindBinding(rootView);
    }
}

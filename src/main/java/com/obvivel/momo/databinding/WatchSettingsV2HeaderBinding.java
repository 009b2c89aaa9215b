/*
 * Wraps a header layout whose root view is a MaterialTextView, exposed under both rootView and
 * title.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * A section header of the watch settings screen: the included view is the title itself.
 */
public final class WatchSettingsV2HeaderBinding implements ViewBinding {
    public final MaterialTextView rootView;

    public final MaterialTextView title;

    public WatchSettingsV2HeaderBinding(MaterialTextView rootView) {
        this.rootView = rootView;
        this.title = rootView;
    }

    @Override
    public MaterialTextView getRoot() {
        return rootView;
    }

    public static WatchSettingsV2HeaderBinding bind(View rootView) {
        // No child lookups are needed, so the only checks are this null test and the cast below.
        // The cast throws ClassCastException for any other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WatchSettingsV2HeaderBinding((MaterialTextView) rootView);
    }
}

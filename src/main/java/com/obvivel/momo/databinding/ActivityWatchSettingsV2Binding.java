/*
 * Binds a layout with no required children: bind only checks for null and casts the root to
 * LinearLayout, and both inflate forms end in bind.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.obvivel.momo.R;

public final class ActivityWatchSettingsV2Binding implements ViewBinding {
    public final LinearLayout rootView;

    public ActivityWatchSettingsV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWatchSettingsV2Binding inflate(LayoutInflater inflater) {
        // Short form with no parent and no attaching, so the root keeps no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    public static ActivityWatchSettingsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_watch_settings_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWatchSettingsV2Binding bind(View rootView) {
        // There are no child lookups to fail on a null root, so this explicit check is what
        // reports it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityWatchSettingsV2Binding((LinearLayout) rootView);
    }
}

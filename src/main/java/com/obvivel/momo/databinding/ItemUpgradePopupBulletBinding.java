/*
 * Binds one bullet row from item_upgrade_popup_bullet: a LinearLayout root with an icon and a
 * label. inflate builds the row, and bind finds both children, throwing with the resource name of
 * the first one missing.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;

public final class ItemUpgradePopupBulletBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView label;

    public ItemUpgradePopupBulletBinding(LinearLayout rootView, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemUpgradePopupBulletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached, with parent used only for layout params. It joins parent
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_upgrade_popup_bullet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUpgradePopupBulletBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // If icon is found but label is not, id is R.id.label when the break runs, so the message
        // names label.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ItemUpgradePopupBulletBinding((LinearLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of item_fact: a MaterialCardView root holding a type text, a
 * value text, and edit and delete image buttons. inflate builds the card and passes it to bind,
 * which finds the four children in order and throws naming the first one absent.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;

public final class ItemFactBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageButton buttonDelete;

    public final ImageButton buttonEdit;

    public final TextView factType;

    public final TextView factValue;

    /**
     * Public and unchecked. buttonDelete comes before buttonEdit and factType before factValue;
     * since each pair shares a type, a swap compiles silently.
     */
    public ItemFactBinding(MaterialCardView rootView, ImageButton buttonDelete, ImageButton buttonEdit, TextView factType, TextView factValue) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonEdit = buttonEdit;
        this.factType = factType;
        this.factValue = factValue;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemFactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes layout params. With attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_fact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFactBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // For example, with button_edit absent the first lookup succeeds and id becomes
        // R.id.button_edit. The break then skips the return and the throw reports button_edit.
        missingId: {
            id = R.id.button_delete;
            ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }
            id = R.id.button_edit;
            ImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }
            id = R.id.fact_type;
            TextView factType = ViewBindings.findChildViewById(rootView, id);
            if (factType == null) {
                break missingId;
            }
            id = R.id.fact_value;
            TextView factValue = ViewBindings.findChildViewById(rootView, id);
            if (factValue == null) {
                break missingId;
            }
            // The root must be a MaterialCardView or this cast throws ClassCastException.
            return new ItemFactBinding((MaterialCardView) rootView, buttonDelete, buttonEdit, factType, factValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

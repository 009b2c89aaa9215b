/*
 * Holds the four views of the time-selection dialog, two NumberPickers, a preview TextView and a
 * save MaterialButton, under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument form, which inflates dialog_select_time and passes the tree to bind. bind checks
 * every id before constructing, so a binding from bind has no null fields.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class DialogSelectTimeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonSave;

    public final NumberPicker hoursPicker;

    public final NumberPicker minutesPicker;

    public final TextView textTimePreview;

    public DialogSelectTimeBinding(ConstraintLayout rootView, MaterialButton buttonSave, NumberPicker hoursPicker, NumberPicker minutesPicker, TextView textTimePreview) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.textTimePreview = textTimePreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, so no addView happens and the root gets no layout params from
     * a parent; whatever adds the view later supplies them.
     */
    public static DialogSelectTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static DialogSelectTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked alphabetically, and the first absent one ends the search: with both
     * hours_picker and text_time_preview absent, the message names hours_picker.
     */
    public static DialogSelectTimeBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }
            id = R.id.hours_picker;
            NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
            if (hoursPicker == null) {
                break missingId;
            }
            id = R.id.minutes_picker;
            NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }
            id = R.id.text_time_preview;
            TextView textTimePreview = ViewBindings.findChildViewById(rootView, id);
            if (textTimePreview == null) {
                break missingId;
            }
            // The cast demands a ConstraintLayout root; a layout with any other root class throws
            // ClassCastException here.
            return new DialogSelectTimeBinding((ConstraintLayout) rootView, buttonSave, hoursPicker, minutesPicker, textTimePreview);
        }
        // Reports the id that failed, by resource name such as package:id/minutes_picker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

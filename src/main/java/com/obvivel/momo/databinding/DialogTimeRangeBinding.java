/*
 * Holds the six views of the time-range dialog: start and end hour and minute NumberPickers, a
 * range TextView and a confirm MaterialButton, under a ConstraintLayout root. The one-argument
 * inflate delegates to the three-argument form, which inflates dialog_time_range and passes the
 * tree to bind. bind returns a binding only when all six ids are found, and otherwise throws
 * naming the first one absent. The fields carry no behavior; callers read and configure the
 * pickers directly.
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

public final class DialogTimeRangeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton confirmButton;

    public final NumberPicker endHourPicker;

    public final NumberPicker endMinutePicker;

    public final TextView rangeText;

    public final NumberPicker startHourPicker;

    public final NumberPicker startMinutePicker;

    /**
     * Parameters follow the alphabetical order of the ids, end pickers before start pickers;
     * swapping same-typed arguments compiles without error, so callers must keep this order.
     */
    public DialogTimeRangeBinding(ConstraintLayout rootView, MaterialButton confirmButton, NumberPicker endHourPicker, NumberPicker endMinutePicker, TextView rangeText, NumberPicker startHourPicker, NumberPicker startMinutePicker) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.endHourPicker = endHourPicker;
        this.endMinutePicker = endMinutePicker;
        this.rangeText = rangeText;
        this.startHourPicker = startHourPicker;
        this.startMinutePicker = startMinutePicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
     * layout params from a parent.
     */
    public static DialogTimeRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches through addView only when attachToParent is true, which requires a non-null parent.
     */
    public static DialogTimeRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked alphabetically: confirm_button, end_hour_picker, end_minute_picker,
     * range_text, start_hour_picker, start_minute_picker. If end_minute_picker and
     * start_hour_picker are both absent, only end_minute_picker is named, and the start one is
     * reported on the next run after it is added.
     */
    public static DialogTimeRangeBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.end_hour_picker;
            NumberPicker endHourPicker = ViewBindings.findChildViewById(rootView, id);
            if (endHourPicker == null) {
                break missingId;
            }
            id = R.id.end_minute_picker;
            NumberPicker endMinutePicker = ViewBindings.findChildViewById(rootView, id);
            if (endMinutePicker == null) {
                break missingId;
            }
            id = R.id.range_text;
            TextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }
            id = R.id.start_hour_picker;
            NumberPicker startHourPicker = ViewBindings.findChildViewById(rootView, id);
            if (startHourPicker == null) {
                break missingId;
            }
            id = R.id.start_minute_picker;
            NumberPicker startMinutePicker = ViewBindings.findChildViewById(rootView, id);
            if (startMinutePicker == null) {
                break missingId;
            }
            // Constructed only after all six lookups succeed; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DialogTimeRangeBinding((ConstraintLayout) rootView, confirmButton, endHourPicker, endMinutePicker, rangeText, startHourPicker, startMinutePicker);
        }
        // Converts the failing id to a name such as package:id/range_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

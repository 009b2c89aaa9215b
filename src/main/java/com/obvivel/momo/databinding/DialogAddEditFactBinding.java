/*
 * Gives typed access to the views of the add/edit-fact dialog layout: a title TextView, a Spinner,
 * two TextInputEditText fields and two MaterialButtons. inflate builds the tree from
 * dialog_add_edit_fact and passes it to bind. bind checks all six ids before constructing, so a
 * binding obtained from bind never holds a null field.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvivel.momo.R;

public final class DialogAddEditFactBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton buttonCancel;

    public final MaterialButton buttonSave;

    public final TextView dialogTitle;

    public final TextInputEditText inputCustomFactType;

    public final TextInputEditText inputValue;

    public final Spinner spinnerFactType;

    /**
     * Public and unchecked, so a binding made directly with this constructor can hold nulls,
     * unlike one returned by bind.
     */
    public DialogAddEditFactBinding(LinearLayout rootView, MaterialButton buttonCancel, MaterialButton buttonSave, TextView dialogTitle, TextInputEditText inputCustomFactType, TextInputEditText inputValue, Spinner spinnerFactType) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.dialogTitle = dialogTitle;
        this.inputCustomFactType = inputCustomFactType;
        this.inputValue = inputValue;
        this.spinnerFactType = spinnerFactType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null.
     * Passing a parent while not attaching still lets the inflater build layout params that suit
     * that parent.
     */
    public static DialogAddEditFactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_edit_fact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked alphabetically and the block is left at the first null: if input_value and
     * spinner_fact_type are both absent, the message names input_value only.
     */
    public static DialogAddEditFactBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.button_cancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.input_custom_fact_type;
            // Both text fields are typed TextInputEditText, so a plain EditText under either id
            // would fail the implicit cast at this assignment with ClassCastException rather than
            // take the null path.
            TextInputEditText inputCustomFactType = ViewBindings.findChildViewById(rootView, id);
            if (inputCustomFactType == null) {
                break missingId;
            }
            id = R.id.input_value;
            TextInputEditText inputValue = ViewBindings.findChildViewById(rootView, id);
            if (inputValue == null) {
                break missingId;
            }
            id = R.id.spinner_fact_type;
            Spinner spinnerFactType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFactType == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException here after every lookup has passed.
            return new DialogAddEditFactBinding((LinearLayout) rootView, buttonCancel, buttonSave, dialogTitle, inputCustomFactType, inputValue, spinnerFactType);
        }
        // Converts the id that failed into a name such as package:id/button_save for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

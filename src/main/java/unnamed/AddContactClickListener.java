/*
 * Validates the add-contact dialog and saves a new Contact for the activity's wearer in the
 * background. A click reads the name field and the country code picker and stops with a field
 * error at the first check that fails. Otherwise it builds the contact, may attach the camera
 * photo, closes the dialog, shows the activity's shared progress dialog and hands the save result
 * to ContactSaveCallback.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchcontacts.model.Contact;

import java.io.File;

/**
 * Save button of the add-contact dialog: checks the name and the number, then saves a new Contact
 * of the watch at the end of the list (ContactSaveCallback links it to the watch and shows it). A
 * photo taken while this dialog was open becomes its picture.
 */
public final class AddContactClickListener implements View.OnClickListener {
    public final TextInputLayout contactName;
    public final WatchContactsActivity activity;
    public final CountryCodePicker ccp;
    public final TextInputLayout contactPhone;
    public final ImageView avatarImage;
    public final AlertDialog dialog;

    public AddContactClickListener(TextInputLayout contactName, WatchContactsActivity activity, CountryCodePicker ccp,
            TextInputLayout contactPhone, ImageView avatarImage, AlertDialog dialog) {
        this.contactName = contactName;
        this.activity = activity;
        this.ccp = ccp;
        this.contactPhone = contactPhone;
        this.avatarImage = avatarImage;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText nameEdit = contactName.getEditText();
        // A missing EditText counts as an empty name, so the check below fails instead of
        // throwing; trimming means a name of only spaces is rejected too.
        String name = nameEdit != null ? nameEdit.getText().toString().trim() : "";
        if (name.isEmpty()) {
            contactName.setError(activity.getString(R.string.edittext_error_enter_contact_name));
            return;
        }
        // The phone is checked only after the name passes, so each click sets at most one new
        // error; errors set by earlier clicks are not cleared here.
        if (!ccp.isValidFullNumber()) {
            contactPhone.setError(activity.getString(R.string.edittext_error_invalid_phone));
            return;
        }
        Contact contact = new Contact();
        contact.setName(name);
        contact.setPhone(ccp.getFullNumberWithPlus());
        contact.setSos(false);
        contact.setChatEnabled(false);
        // The position is the current list size, so a list of three contacts gives the new one
        // position 3, right after the last.
        contact.setPosition(activity.contactAdapter.contacts.size());
        contact.setWatch(activity.wearer);
        // The photo is attached only when the activity's preview view is this dialog's ImageView,
        // so a path captured for another dialog is not used.
        if (activity.avatarPreview == avatarImage && !activity.cameraImagePath.isEmpty()) {
            contact.setPicture(new ParseFile(new File(activity.cameraImagePath)));
            // The path is cleared once used so a later contact cannot pick up the same photo.
            activity.cameraImagePath = "";
        }
        dialog.dismiss();
        // The activity's progress dialog is also passed to ContactSaveCallback, so the callback
        // can reach it after the background save finishes.
        ProgressDialog progressDialog = activity.progressDialog;
        progressDialog.setMessage(activity.getString(R.string.progress_saving_contact));
        progressDialog.show();
        contact.saveInBackground(new ContactSaveCallback(activity, progressDialog, contact));
    }
}

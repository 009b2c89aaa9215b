package unnamed;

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
 * Save button of the edit-contact dialog: checks the name and the number and puts them, and a photo
 * taken while this dialog was open, into the contact at its row. The change is saved with the list
 * when the screen pauses (the adapter was marked changed when the dialog opened).
 */
public final class EditContactClickListener implements View.OnClickListener {
    public final WatchContactsActivity activity;
    public final TextInputLayout contactName;
    public final CountryCodePicker ccp;
    public final TextInputLayout contactPhone;
    public final Contact contact;
    public final ImageView avatarImage;
    public final int position;
    public final AlertDialog dialog;

    public EditContactClickListener(WatchContactsActivity activity, TextInputLayout contactName, CountryCodePicker ccp,
            TextInputLayout contactPhone, Contact contact, ImageView avatarImage, int position, AlertDialog dialog) {
        this.activity = activity;
        this.contactName = contactName;
        this.ccp = ccp;
        this.contactPhone = contactPhone;
        this.contact = contact;
        this.avatarImage = avatarImage;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText nameEdit = contactName.getEditText();
        String name = nameEdit != null ? nameEdit.getText().toString().trim() : "";
        if (name.isEmpty()) {
            contactName.setError(activity.getString(R.string.edittext_error_enter_contact_name));
            return;
        }
        if (!ccp.isValidFullNumber()) {
            contactPhone.setError(activity.getString(R.string.edittext_error_invalid_phone));
            return;
        }
        contact.setName(name);
        contact.setPhone(ccp.getFullNumberWithPlus());
        if (activity.avatarPreview == avatarImage && !activity.cameraImagePath.isEmpty()) {
            contact.setPicture(new ParseFile(new File(activity.cameraImagePath)));
            activity.cameraImagePath = "";
        }
        activity.contactAdapter.notifyItemChanged(position);
        dialog.dismiss();
    }
}

/*
 * Holds the views of one phone-book row and the contact bound to it. ContactView puts click
 * listeners on editButton, deleteButton, sosSwitch and avatarImage. ContactRowClickListener then
 * reads contact and sosSwitch when those controls are tapped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;

/**
 * Data binding of phone_contact, one contact of the watch's phone book; the class that binds it is
 * PhoneContactBinding.
 */
public abstract class ContactPresenter extends ViewDataBinding {
    public static final int initMarker = 0;
    public final ImageView familyIcon;
    public final ImageButton editButton;
    public final ImageButton deleteButton;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView phoneText;
    public final View divider;
    public final TextView detailText;
    public final SwitchCompat sosSwitch;
    /**
     * It is null until a contact is bound, and ContactRowClickListener ignores taps while it is
     * null.
     */
    public PhoneContact contact;

    public ContactPresenter(View root, ImageView familyIcon, ImageButton editButton, ImageButton deleteButton,
            ShapeableImageView avatarImage, TextView nameText, TextView phoneText, View divider, TextView detailText,
            SwitchCompat sosSwitch) {
        // A null binding component and a local field count of 0 mean the superclass tracks no
        // observable fields for this layout.
        super(null, root, 0);
        this.familyIcon = familyIcon;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.divider = divider;
        this.detailText = detailText;
        this.sosSwitch = sosSwitch;
    }
}

/*
 * Turns the contact into what the row shows. The dirty bits are guarded by this object's lock.
 * executeBindings copies and clears them in one locked step, then fills the picture, name, phone
 * and SOS switch when either known bit is set. hasPendingBindings reads the same bits.
 * onFieldChange never marks anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.parse.ParseFile;

/**
 * Binds a PhoneContact to phone_contact: its picture, name, phone and SOS switch. Dirty bits: 1 is
 * the contact, 2 the first pass. DataBinderMapperImpl finds its views and builds it.
 */
public final class PhoneContactBinding extends ContactPresenter {
    /**
     * Views without binding expressions take slots 6 to 10; slot 0 is the root and 1 to 5 the
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The slot numbers continue after the root and the five tagged views, so 6 is the first
        // free slot.
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.family_icon, 8);
        sViewsWithIds.put(R.id.button_edit_contact, 9);
        sViewsWithIds.put(R.id.button_delete_contact, 10);
    }

    public PhoneContactBinding(View root, ImageView familyIcon, ImageButton editButton, ImageButton deleteButton,
            ShapeableImageView avatarImage, TextView nameText, TextView phoneText, View divider, TextView detailText,
            SwitchCompat sosSwitch) {
        super(root, familyIcon, editButton, deleteButton, avatarImage, nameText, phoneText, divider, detailText,
                sosSwitch);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under one lock means a bit set by another thread after this
            // point is kept for the next pass, not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhoneContact contact = this.contact;
        // The mask 3 takes bit 1 (contact) and bit 2 (first pass). For example, dirty 2 with a
        // null contact still runs and blanks every view.
        if ((dirty & 3L) != 0L) {
            ParseFile image = contact != null ? contact.getImage() : null;
            // With no contact or no image, Glide is given a null model.
            Glide.with(this.avatarImage).load(image != null ? image.getUrl() : null).into(this.avatarImage);
            this.nameText.setText(contact != null ? contact.getName() : null);
            this.phoneText.setText(contact != null ? contact.getPhone() : null);
            // getSos may give null; Boolean.TRUE.equals treats null as off without unboxing it.
            this.sosSwitch.setChecked(contact != null && Boolean.TRUE.equals(contact.getSos()));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Changes inside the contact never schedule a rebinding; only the contact dirty bit does.
        return false;
    }
}

/*
 * One listener per control of a ContactView row. A click reads the row's current contact, so a
 * recycled row acts on its newly bound contact.
 */
package unnamed;

import android.view.View;

import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;

/** Controls of a phone-book row (ContactView): 0 edit, 1 delete, 2 the SOS switch. */
public final class ContactRowClickListener implements View.OnClickListener {
    public final ContactView row;
    public final int kind;

    public ContactRowClickListener(ContactView row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PhoneContact contact = row.binding.contact;
        // A row with no bound contact ignores taps.
        if (contact == null) {
            return;
        }
        switch (kind) {
            case 0:
                row.listener.showEditContact(contact);
                return;
            case 1:
                row.listener.confirmDelete(contact);
                return;
            default:
                // Kind 2 and any other kind land here. The switch has already toggled when the
                // click arrives, so isChecked gives the state the user chose.
                row.listener.setSos(contact, row.binding.sosSwitch.isChecked());
                return;
        }
    }
}

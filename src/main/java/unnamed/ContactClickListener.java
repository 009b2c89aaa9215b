/*
 * Click handler for a contact row: it opens the activity's edit dialog for the row's contact and
 * position, then marks the adapter as changed. The variant field picks a branch, and every branch
 * does the same work.
 */
package unnamed;

import android.view.View;

import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchcontacts.model.Contact;

public final class ContactClickListener implements View.OnClickListener {
    public final int variant;
    public final ContactsAdapter adapter;
    public final Contact contact;
    public final int position;

    public ContactClickListener(ContactsAdapter adapter, Contact contact, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                WatchContactsActivity activity = this.adapter.activity;
                activity.showEditContactDialog(this.contact, this.position);
                // Set after the dialog opens so the adapter records a pending edit;
                // WatchContactsCallback clears this flag when contacts are loaded again.
                this.adapter.changed = true;
                return;
            }
            default: {
                WatchContactsActivity activity = this.adapter.activity;
                activity.showEditContactDialog(this.contact, this.position);
                this.adapter.changed = true;
                return;
            }
        }
    }
}

package unnamed;

import android.widget.CompoundButton;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ItemContactBinding;
import com.obvivel.momo.watchcontacts.model.Contact;

/**
 * The SOS (kind 0) and chat (kind 1) switches of a watch contact. A watch has at most one SOS
 * contact: turning SOS on while another contact has it is refused with a message. A change marks
 * the list changed, so it is saved when the screen pauses.
 */
public final class ContactSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactsAdapter adapter;
    public final ItemContactBinding binding;
    public final Contact contact;
    public final int kind;

    public ContactSwitchListener(ContactsAdapter adapter, ItemContactBinding binding, Contact contact, int kind) {
        this.adapter = adapter;
        this.binding = binding;
        this.contact = contact;
        this.kind = kind;
    }

    public ContactSwitchListener(Contact contact, ItemContactBinding binding, ContactsAdapter adapter) {
        this(adapter, binding, contact, 1);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                boolean isSos = contact.has("sos") && contact.getBoolean("sos");
                if (checked == isSos) {
                    return;
                }
                if (checked && adapter.sosCount >= 1) {
                    button.setChecked(false);
                    adapter.activity.showSnackbar(adapter.activity.getString(R.string.snackbar_sos_only_one_contact));
                    return;
                }
                contact.setSos(checked);
                adapter.sosCount += checked ? 1 : -1;
                binding.sosLabel.setEnabled(checked);
                adapter.changed = true;
                return;
            }
            default:
                contact.setChatEnabled(checked);
                binding.chatLabel.setEnabled(checked);
                adapter.changed = true;
                return;
        }
    }
}

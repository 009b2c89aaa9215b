package unnamed;

import android.view.View;

import com.obvivel.momo.watchcontacts.WatchContactsActivity;

/**
 * Clicks of the watch contacts screen: 0 the toolbar's back arrow, 1 the main button (opens or
 * closes the add menu), 2 the scrim behind the open menu (closes it), 3 add from the phone's
 * contacts (asks READ_CONTACTS, request code 2), 4 add by typing.
 */
public final class ContactsClickListener implements View.OnClickListener {
    public final WatchContactsActivity activity;
    public final int kind;

    public ContactsClickListener(WatchContactsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.setSpeedDialExpanded(false);
                return;
            case 2:
                activity.setSpeedDialExpanded(true);
                return;
            case 3:
                activity.setSpeedDialExpanded(true);
                activity.handlePermissionResult(2);
                return;
            default:
                activity.setSpeedDialExpanded(true);
                activity.showAddContactDialog("", "");
                return;
        }
    }
}

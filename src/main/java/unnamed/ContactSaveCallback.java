/*
 * Finishes a two-step Parse save that adds a contact to the watch held in the activity's wearer
 * field. An instance made with the activity-first constructor runs in mode 0 after the contact
 * itself is saved. On success it adds the contact to the watch's "contacts" relation and saves the
 * watch, passing a mode-1 instance made with the other constructor. Mode 1 dismisses the progress
 * dialog and either reports the error or adds the contact to the activity's adapter and updates
 * the screen. Both steps share the same dialog, activity and contact.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityWatchContactsBinding;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchcontacts.model.Contact;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.snackbar.Snackbar;

public final class ContactSaveCallback implements SaveCallback {
    // 0: the contact itself was saved; 1: the watch was saved after linking the contact
    public final int mode;
    public final ProgressDialog progressDialog;
    public final WatchContactsActivity activity;
    public final Contact contact;

    /**
     * Putting the activity first selects mode 0, so the two constructors differ only by argument
     * order; swapping the arguments changes which branch done takes.
     */
    public ContactSaveCallback(WatchContactsActivity activity, ProgressDialog progressDialog, Contact contact) {
        this.mode = 0;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.contact = contact;
    }

    /**
     * Putting the dialog first selects mode 1, used for the watch save chained from mode 0.
     */
    public ContactSaveCallback(ProgressDialog progressDialog, WatchContactsActivity activity, Contact contact) {
        this.mode = 1;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.contact = contact;
    }

    /**
     * Parse calls this with e null on success; the mode set at construction decides which step is
     * being finished.
     */
    @Override public final void done(ParseException e) {
        Contact contact = this.contact;
        final WatchContactsActivity activity = this.activity;
        ProgressDialog progressDialog = this.progressDialog;
        switch (mode) {
            case 0: {
                // Link the saved contact to the watch, then save the watch
                if (e == null) {
                    ParseObject watch = activity.wearer;
                    // With no watch loaded, control falls through to the error handling below even
                    // though the contact saved.
                    if (watch != null) {
                        watch.getRelation("contacts").add(contact);
                        // Returning here leaves the progress dialog showing until the mode-1
                        // callback dismisses it.
                        activity.wearer.saveInBackground(new ContactSaveCallback(progressDialog, activity, contact));
                        return;
                    }
                } else {
                    int defaultIndex = WatchContactsActivity.DEFAULT_INDEX;
                }
                // Reached when the contact save failed or no watch was present; the dialog is
                // closed and the failure is shown and logged.
                progressDialog.dismiss();
                String string = activity.getString(R.string.snackbar_error_saving_contact);
                activity.showSnackbar(string);
                FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                crashReporter.log("Error saving watch contact");
                crashReporter.recordException(e);
                return;
            }
            // Any mode other than 0 lands here, and the constructors only ever set 1.
            default: {
                int defaultIndex = WatchContactsActivity.DEFAULT_INDEX;
                progressDialog.dismiss();
                if (e != null) {
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error saving watch for watch contact");
                    crashReporter.recordException(e);
                    String string = activity.getString(R.string.snackbar_error_saving_contact);
                    activity.showSnackbar(string);
                } else {
                    ContactsAdapter contactsAdapter = activity.contactAdapter;
                    // Appending and then notifying at size()-1 keeps the list and the RecyclerView
                    // in step; with 3 contacts, the new one is inserted at index 3.
                    contactsAdapter.contacts.add(contact);
                    // Only contacts whose sos field is present and true raise sosCount.
                    if (contact.has("sos") && contact.getBoolean("sos")) contactsAdapter.sosCount++;
                    contactsAdapter.notifyItemInserted(contactsAdapter.contacts.size()-1);
                    contactsAdapter.changed = true;
                    ActivityWatchContactsBinding fragmentBinding2 = activity.binding;
                    ((RecyclerView)fragmentBinding2.contactsRecycler).setVisibility(View.VISIBLE);
                    ActivityWatchContactsBinding fragmentBinding22 = activity.binding;
                    ((Group)fragmentBinding22.noContactsGroup).setVisibility(View.GONE);
                    // When hasPendingRefresh is false, a lasting snackbar with the disconnected
                    // text and a learn-more action replaces the added confirmation.
                    if (activity.hasPendingRefresh) {
                        String string = activity.getString(R.string.snackbar_contact_added);
                        activity.showSnackbar(string);
                    } else {
                        ActivityWatchContactsBinding fragmentBinding23 = activity.binding;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)fragmentBinding23.root;
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, activity.getString(R.string.snackbar_momo_disconnected), 0);
                        // This replaces the length of 0 passed to make, so the snackbar stays
                        // until it is dismissed or replaced.
                        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(activity.getString(R.string.snackbar_action_learn_more), new DispatchingClickListener(activity, 24));
                        snackbar.getView().setBackgroundColor(activity.getColor(R.color.colorAccent));
                        snackbar.show();
                    }
                }
                return;
            }
        }
    }

}

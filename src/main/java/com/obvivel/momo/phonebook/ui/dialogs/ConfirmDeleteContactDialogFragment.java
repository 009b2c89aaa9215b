/*
 * Shows a confirmation naming the contact. The Delete button gets its click listener in onStart,
 * which replaces the dialog's default handler for that button. The hosting activity is taken as
 * the listener when the fragment attaches.
 */
package com.obvivel.momo.phonebook.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvivel.momo.R;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;

import unnamed.MultiActionClickListener;

/** Asks before a contact is removed from the phone book; delete hands it to the view model. */
public final class ConfirmDeleteContactDialogFragment extends DialogFragment {
    /**
     * Null when the fragment is recreated through the no-argument constructor; onCreate checks for
     * that.
     */
    public PhoneContact contact;
    public PhoneBookActivity listener;

    public ConfirmDeleteContactDialogFragment(PhoneContact contact) {
        this.contact = contact;
    }

    public ConfirmDeleteContactDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a PhoneBookActivity.
        this.listener = (PhoneBookActivity) context;
    }

    /** Made again by the FragmentManager after the activity is recreated, it has no contact and closes itself. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contact == null) {
            // Turning off showsDialog before dismissing means no dialog is built, so
            // onCreateDialog, which reads contact.getName(), never runs with a null contact.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The contact's name is a format argument of the message. The positive button gets no
        // listener here because onStart supplies one.
        return new MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.delete_contact_message, contact.getName()))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_delete, null)
                .create();
    }

    @Override
    public void onStart() {
        // -1 is the positive button. It exists only once the dialog has been set up, which is why
        // this runs in onStart.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(-1).setOnClickListener(new MultiActionClickListener(this, 11));
    }
}

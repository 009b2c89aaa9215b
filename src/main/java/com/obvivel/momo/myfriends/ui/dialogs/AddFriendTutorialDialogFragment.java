/*
 * Builds a plain alert from string resources: a title, the tutorial text and an accept button.
 */
package com.obvivel.momo.myfriends.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvivel.momo.R;

/** Tells how a friend is added: from the watch itself. */
public final class AddFriendTutorialDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null button listener still dismisses the dialog, so accept only closes it.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.my_friends_add_friend)
                .setMessage(R.string.my_friends_add_friend_tutorial)
                .setPositiveButton(R.string.button_accept, null)
                .create();
    }
}

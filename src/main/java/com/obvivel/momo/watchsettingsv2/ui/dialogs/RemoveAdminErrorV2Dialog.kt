/*
 * Shows an alert with the remove-admin message and one button; with no listener given, tapping it
 * only closes the dialog.
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.obvivel.momo.R


class RemoveAdminErrorV2Dialog: DialogFragment(){
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), 0)
            .setMessage(R.string.alert_remove_momo_admin)
            .setPositiveButton(R.string.button_i_understand, null)
            .create()
    }
}

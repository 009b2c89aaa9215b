package com.obvivel.momo.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import unnamed.DialogClickHandler

/**
 * Asks before logging out; onConfirm runs when the user confirms. Made again by the
 * FragmentManager after the activity is recreated, it has no onConfirm and closes itself.
 */
class LogoutDialogFragment(@JvmField val onConfirm: (() -> Any?)? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onConfirm == null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.alert_log_out_text)
            .setPositiveButton(R.string.button_log_out, DialogClickHandler(this, 15))
            .setNegativeButton(R.string.button_cancel, null)
            .create()
}

package com.obvivel.momo.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R

/**
 * Told when the watch's admin has not given the user the permission for the tried action.
 */
class DisabledUserPermissionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.main_disabled_user_permission_message)
            .setPositiveButton(R.string.button_accept, null)
            .create()
}

package com.obvivel.momo.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R

/**
 * Told when a watch action is tried before the watch made its first contact with the app.
 */
class MissingFirstInteractionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.main_missing_first_interaction_message)
            .setPositiveButton(R.string.button_accept, null)
            .create()
}

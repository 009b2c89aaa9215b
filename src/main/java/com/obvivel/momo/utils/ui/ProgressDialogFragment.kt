package com.obvivel.momo.utils.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A spinner with the message given under "message", shown while a command or save runs. It is
 * shown and found under the tag "ProgressDialogFragment".
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString("message"))
            .setView(ProgressBar(requireContext()))
            .create()
    }
}

package com.obvivel.momo.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer

/**
 * Confirms that the watch's phone number was saved. Made again by the FragmentManager after the
 * activity is recreated, it has no wearer and closes itself.
 */
class AddedSuccessNumberDialogFragment(private val wearer: Wearer? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (wearer == null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.main_added_success_number_message, wearer!!.name()))
            .setPositiveButton(R.string.button_accept, null)
            .create()
}

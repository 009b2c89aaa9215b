/*
 * Asks the user to confirm turning off the watch. Both buttons use PowerOffClickListener on this
 * fragment, with 0 for Cancel and 1 for the turn-off button. onAttach accepts only a
 * WatchSettingsV2Activity host and stores it as listener. onStart colors the turn-off button with
 * the accent color.
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.obvivel.momo.R
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity

import unnamed.PowerOffClickListener

class PowerOffV2DialogFragment: DialogFragment(){
    /**
     * Stays null until onAttach assigns the host.
     */
    var listener: WatchSettingsV2Activity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), 0)
            .setTitle(R.string.turn_off_watch_title)
            .setMessage(R.string.turn_off_watch_text)
            .setNegativeButton(R.string.button_cancel,
                PowerOffClickListener(this@PowerOffV2DialogFragment, 0)
            )
            .setPositiveButton(R.string.settings_turn_off_title,
                PowerOffClickListener(this@PowerOffV2DialogFragment, 1)
            )
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // For any other host, a ClassCastException naming the context is thrown.
        val activity = context as? WatchSettingsV2Activity
        if (activity != null) {
            this.listener = activity
        } else {
            throw ClassCastException("$context must implement PowerOffDialogListener")
        }
    }

    override fun onStart() {
        // super.onStart shows the dialog, and AlertDialog creates its buttons only once shown, so
        // getButton can return the button only after this call.
        super.onStart()
        val dialog = getDialog() as? AlertDialog?
        //change styles button
        dialog?.let { safeDialog ->
            val accentColor = requireContext().getColor(R.color.colorAccent)
            safeDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let { buttonPositive ->
                buttonPositive.setTextColor(accentColor)
            }
        }
    }
}

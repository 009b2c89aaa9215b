/*
 * Asks the user to confirm removing the wearer. Both buttons use RemoveWearerClickListener on this
 * fragment, with 0 for Cancel and 1 for Accept. onAttach stores the required
 * WatchSettingsV2Activity host. onCreate loads the Wearer from "arg_wearer" in the arguments.
 * onStart colors the Accept button with the accent color.
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment

import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity

import unnamed.RemoveWearerClickListener

class RemoveWearerV2DialogFragment : DialogFragment() {
    /**
     * Stays null until onAttach assigns the host.
     */
    var listener: WatchSettingsV2Activity? = null
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var wearer: Wearer

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), 0)
            .setTitle(R.string.settings_remove_title)
            .setMessage(R.string.alert_remove_momo_text)
            .setNegativeButton(R.string.button_cancel,
                RemoveWearerClickListener(this@RemoveWearerV2DialogFragment, 0)
            )
            .setPositiveButton(R.string.button_accept,
                RemoveWearerClickListener(this@RemoveWearerV2DialogFragment, 1)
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
            throw ClassCastException("$context must implement RemoveWearerDialogListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must carry a Wearer under "arg_wearer". Without it, creation stops here
        // with an IllegalStateException.
        BundleCompat.getParcelable(requireArguments(), "arg_wearer", Wearer::class.java)?.let {
            wearer = it as Wearer
        } ?: run {
            error("RemoveWearerV2DialogFragment requires a Wearer in arguments.")
        }
    }

    override fun onStart() {
        // Recoloring follows super.onStart because the dialog's buttons exist only after it has
        // been shown.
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

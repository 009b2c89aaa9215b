/*
 * Shows the text that matches the "type" argument. Continue reports that same type to the listener
 * and then closes the dialog; cancel only closes it.
 */
package com.obvivel.momo.utils.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import unnamed.MomoDialogListener

/**
 * Explains why a permission is asked for, picked by the "type" argument; continue passes that type
 * to the listener, which then asks for the permission.
 */
class MomoDialogFragment : DialogFragment() {

    /**
     * A plain field that is not saved with the fragment, so after the dialog is recreated it is
     * null until set again, and continue then only dismisses.
     */
    @JvmField
    var listener: MomoDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.module_dialog_fragment_permissions, container, false)
        // dialog is null when the fragment is not shown as a dialog. Tapping outside does not
        // close it, so only the buttons or back do.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With no arguments or no "type" the value is -1, so the text falls to the empty else
        // case.
        val type = arguments?.getInt("type", -1) ?: -1
        view.findViewById<TextView>(R.id.dialog_text).text = when (type) {
            0 -> getString(R.string.dialog_permission_location)
            1 -> getString(R.string.dialog_permission_calls)
            2 -> getString(R.string.dialog_permission_contacts)
            3 -> getString(R.string.dialog_permission_audio)
            // Types 4 and 5 share the storage text. Type 5, for example, shows the storage text
            // and passes 5 to the listener.
            4, 5 -> getString(R.string.dialog_permission_storage)
            else -> ""
        }
        view.findViewById<Button>(R.id.button_cancel).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.button_continue).setOnClickListener {
            // The raw type is passed even when it is -1 or not matched above, and the listener is
            // called before the dialog is dismissed.
            listener?.onDialogPositiveClick(type)
            dismiss()
        }
        return view
    }
}

/*
 * Builds the dialog from an inflated layout in which the country picker reads the number field.
 * The save click goes to ClickActionListener case 5 together with the views, this fragment and the
 * dialog.
 */
package com.obvivel.momo.main.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.obvivel.momo.R
import unnamed.ClickActionListener
import unnamed.InvalidNumberDialogListener
import unnamed.InvalidNumberViews

/**
 * Asks for the phone number of a watch that has none (or an invalid one); the listener saves it.
 */
class InvalidWatchNumberDialogFragment : DialogFragment() {

    /**
     * Set by whoever shows the dialog; it has no default value.
     */
    @JvmField
    var listener: InvalidNumberDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, because AlertDialog sets the view's container itself.
        val view = layoutInflater.inflate(R.layout.dialog_invalid_watch_number, null, false)
        val countryCodePicker = view.findViewById<CountryCodePicker>(R.id.invalid_number_country_code_picker)
        // Links the picker to the field, so the picker combines its country code with the typed
        // number.
        countryCodePicker.registerCarrierNumberEditText(view.findViewById<EditText>(R.id.invalid_number_edit_text))
        val views = InvalidNumberViews(countryCodePicker, view.findViewById<TextInputLayout>(R.id.invalid_number_input_layout))
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.main_invalid_watch_number_title)
            .setView(view)
            .setPositiveButton(R.string.button_save, null)
            .setNegativeButton(R.string.button_cancel, null)
            .create()
        // The save button closes the dialog only for a valid number.
        dialog.setOnShowListener {
            // getButton returns null before the dialog is shown, so the listener can only be
            // attached here.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickActionListener(views, this, dialog, 5))
        }
        return dialog
    }
}

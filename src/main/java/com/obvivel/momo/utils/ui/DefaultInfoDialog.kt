/*
 * Builds the plain info dialog from the same dialog_default_info layout as DefaultErrorDialog, but
 * leaves the icon view as the layout has it.
 */
package com.obvivel.momo.utils.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import unnamed.MultiActionClickListener

/**
 * A dialog that tells something: its "title" and "description" arguments, and one button that
 * closes it (MultiActionClickListener case 19).
 */
class DefaultInfoDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_default_info, container, false)
        // If arguments is null or a key is missing, the text is set to null, and the TextView
        // shows nothing.
        view.findViewById<TextView>(R.id.dialog_title).text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.dialog_description).text = arguments?.getString("description")
        // Case 19 is what sets this apart from the error dialog's case 18.
        view.findViewById<Button>(R.id.dialog_button).setOnClickListener(MultiActionClickListener(this, 19))
        return view
    }
}

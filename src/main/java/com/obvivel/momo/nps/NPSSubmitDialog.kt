/*
 * Inflates the confirmation layout and hands clicks on its close button to a ClickListener bound
 * to this dialog.
 */
package com.obvivel.momo.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvivel.momo.R
import unnamed.ClickListener

/**
 * Confirms that the NPS answer was sent.
 */
class NPSSubmitDialog : Hilt_NPSSubmitDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_nps_submit, container, false)
        view.findViewById<View>(R.id.nps_submit_close_button).setOnClickListener(ClickListener(this, 9))
        return view
    }
}

package com.obvivel.momo.sim.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import unnamed.PreInsertedSimClickListener

/**
 * Offers the SIM already inserted in the watch (argument "sim_id") for the new subscription: use it
 * (its plans follow, PreInsertedSimClickListener case 1) or close.
 */
class PreInsertedSimDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_pre_inserted_sim, container, false)
        view.findViewById<View>(R.id.pre_inserted_sim_use_button).setOnClickListener(PreInsertedSimClickListener(this, 1))
        view.findViewById<View>(R.id.pre_inserted_sim_close_button).setOnClickListener(PreInsertedSimClickListener(this, 0))
        return view
    }

}

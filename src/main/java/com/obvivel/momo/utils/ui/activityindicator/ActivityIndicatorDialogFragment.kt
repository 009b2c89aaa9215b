package com.obvivel.momo.utils.ui.activityindicator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R

/**
 * A spinner shown over a screen while it waits for the server.
 */
class ActivityIndicatorDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_progress_indicator, container, false)

    companion object {
        /** The indicator on screen, if any: set when one is shown, cleared when it is dismissed. */
        @JvmField
        var instance: DialogFragment? = null
    }
}

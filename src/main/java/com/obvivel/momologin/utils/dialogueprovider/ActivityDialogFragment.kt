package com.obvivel.momologin.utils.dialogueprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ContactCallback

@AndroidEntryPoint
class ActivityDialogFragment : Hilt_ActivityDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: ContactCallback

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_progress_indicator, group, false)
        if (inflate != null) {
            binding = ContactCallback(inflate as ConstraintLayout, 15)
            // The user cannot dismiss the progress dialog; the screen that showed it closes it.
            isCancelable = false
            return binding.root as ConstraintLayout
        }
        // Reached only when inflation returns null.
        throw NullPointerException("rootView")
    }
}

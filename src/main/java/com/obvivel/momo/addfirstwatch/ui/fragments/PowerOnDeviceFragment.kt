/*
 * Inflates the power-on layout and, once the view exists, gives its next button a listener that
 * holds this fragment; the fragment keeps no fields, so it has no state of its own to restore.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickListener

/** Asks to switch the watch on; its button goes to the Bluetooth step (ClickListener case 20). */
@AndroidEntryPoint
class PowerOnDeviceFragment : Hilt_PowerOnDeviceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.add_watch_power_on_device_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set here rather than in onCreateView because it needs the inflated button.
        view.findViewById<View>(R.id.button_next).setOnClickListener(ClickListener(this, 20))
    }
}

/*
 * Locks a checked 4G-mode switch against clicks, so only code elsewhere can turn it back off.
 */
package com.obvivel.momo.gpsmode

import android.widget.CompoundButton

object FourGModeThreeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.isClickable = !isChecked
    }
}

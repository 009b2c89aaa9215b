/*
 * Copies the switch's checked state into the current Parse user's "pushBattery" field; the user is
 * saved later, in UserSettingsActivity.onPause.
 */
package com.obvivel.momo.activity

import android.widget.CompoundButton
import com.parse.ParseUser

internal class PushBatteryListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ParseUser.getCurrentUser().put("pushBattery", isChecked)
    }

    companion object {
        internal val instance = PushBatteryListener()
    }
}

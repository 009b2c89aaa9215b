/*
 * Copies the switch's checked state into the current Parse user's "pushTakeOff" field; the user is
 * saved later, in UserSettingsActivity.onPause.
 */
package com.obvivel.momo.activity

import android.widget.CompoundButton
import com.parse.ParseUser

internal class PushTakeOffListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ParseUser.getCurrentUser().put("pushTakeOff", isChecked)
    }

    companion object {
        internal val instance = PushTakeOffListener()
    }
}

/*
 * Copies the switch's checked state into the current Parse user's "pushOther" field; the user is
 * saved later, in UserSettingsActivity.onPause.
 */
package com.obvivel.momo.activity

import android.widget.CompoundButton
import com.parse.ParseUser

internal class PushOtherListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ParseUser.getCurrentUser().put("pushOther", isChecked)
    }

    companion object {
        internal val instance = PushOtherListener()
    }
}

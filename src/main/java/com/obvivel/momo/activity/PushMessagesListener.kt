/*
 * Copies the switch's checked state into the current Parse user's "pushMessages" field; the user
 * is saved later, in UserSettingsActivity.onPause.
 */
package com.obvivel.momo.activity

import android.widget.CompoundButton
import com.parse.ParseUser

internal class PushMessagesListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ParseUser.getCurrentUser().put("pushMessages", isChecked)
    }

    companion object {
        internal val instance = PushMessagesListener()
    }
}

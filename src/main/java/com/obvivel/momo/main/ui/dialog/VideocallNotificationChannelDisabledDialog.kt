package com.obvivel.momo.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.ui.NotificationChannelChecker
import unnamed.DialogClickHandler

/**
 * Shown by the main screen while the videocall notification channel is off, so that incoming calls
 * would not ring; its button opens the channel's settings.
 */
class VideocallNotificationChannelDisabledDialog : Hilt_VideocallNotificationChannelDisabledDialog() {

    lateinit var notificationChannelChecker: NotificationChannelChecker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.videocall_channel_disabled_message)
            .setPositiveButton(R.string.videocall_channel_disabled_button, DialogClickHandler(this, 19))
            .setNegativeButton(R.string.button_cancel, null)
            .create()
}

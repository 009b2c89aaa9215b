/*
 * Builds a high-importance channel with lights and vibration from the category's id and strings.
 * For the videocall category it adds a ringtone sound, a ring-like vibration pattern and a Do Not
 * Disturb bypass. It then registers the channel with the system.
 */
package com.obvivel.momo.pushnotifications.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory

/** Creates the channel of a category before a notification is posted on it (API 26+). */
class NotificationChannelCreator {

    fun createChannel(context: Context, category: NotificationChannelCategory) {
        // Channels exist only from API 26; earlier versions post notifications without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(category.id, context.getString(category.nameRes), NotificationManager.IMPORTANCE_HIGH)
        channel.description = context.getString(category.descriptionRes)
        channel.enableLights(true)
        channel.lightColor = Color.MAGENTA
        channel.enableVibration(true)
        if (category == NotificationChannelCategory.VIDEOCALL) {
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST).build())
            // The values are off/on durations in milliseconds: wait 0, vibrate 1000, pause 500,
            // vibrate 1000.
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.setBypassDnd(true)
        }
        // This runs before every post. For an id that already exists, the system keeps the
        // channel's sound and vibration settings, so changes above reach only a newly created
        // channel.
        manager.createNotificationChannel(channel)
    }
}

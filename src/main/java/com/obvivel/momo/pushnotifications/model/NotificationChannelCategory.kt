/*
 * Each channel id is paired with the string resources for the name and description that the
 * channel is created with.
 */
package com.obvivel.momo.pushnotifications.model

import com.obvivel.momo.R

/** The notification channels pushes are posted on, by channel id. */
enum class NotificationChannelCategory(val id: String, val nameRes: Int, val descriptionRes: Int) {
    /**
     * Notifications are posted to this id, so changing it creates a separate channel.
     */
    NOTIFICATIONS("com.obvivel.momo.MomoPush", R.string.channel_notifications_name, R.string.channel_notifications_description),
    MESSAGES("com.obvivel.momo.MomoPush.oldMessages", R.string.channel_messages_name, R.string.channel_messages_description),
    VIDEOCALL("com.obvivel.momo.MomoPush.videocall", R.string.channel_videocall_name, R.string.channel_videocall_description)
}

/*
 * Creates the messages channel and looks for the chat's active notification by tag chatId and the
 * fixed id. If one is found, its MessagingStyle is extracted so the new message is appended after
 * the earlier ones. Otherwise a new style is started, named after the title. The notification is
 * then reposted under the same tag and id, replacing the old one. cancel removes the same tag and
 * id pair.
 */
package com.obvivel.momo.pushnotifications.ui.chat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.obvivel.momo.pushnotifications.ui.NotificationChannelCreator

/**
 * Posts chat messages as one conversation notification per chat: a new message is added to the
 * messages already shown under the same tag.
 */
class ChatMessagingNotificationBuilder {

    fun show(context: Context, chatId: String, title: String, sender: String, text: String, timestamp: Long, contentIntent: PendingIntent) {
        NotificationChannelCreator().createChannel(context, NotificationChannelCategory.MESSAGES)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // activeNotifications lists only this app's notifications that are still shown. After the
        // user dismisses a conversation, it starts over with just the new message.
        val shown = manager.activeNotifications.firstOrNull { it.tag == chatId && it.id == CHAT_NOTIFICATION_ID }
        // Extraction gives null when the shown notification has no messaging style; the elvis then
        // starts a fresh one.
        val style = shown?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it.notification) }
            ?: NotificationCompat.MessagingStyle(Person.Builder().setName(title).build())
        style.setConversationTitle(title)
        // Each call adds exactly one message. The sender is a Person built from its name only, so
        // two senders with the same name are not told apart.
        style.addMessage(text, timestamp, Person.Builder().setName(sender).build())
        val notification = NotificationCompat.Builder(context, NotificationChannelCategory.MESSAGES.id)
            .setSmallIcon(R.drawable.ic_vector_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setWhen(timestamp)
            .setStyle(style)
            .setAutoCancel(true)
            .setGroup(GROUP_KEY)
            .setContentIntent(contentIntent)
            .build()
        manager.notify(chatId, CHAT_NOTIFICATION_ID, notification)
    }

    /** Removes the conversation notification of a chat, e.g. when it is opened. */
    fun cancel(context: Context, chatId: String) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(chatId, CHAT_NOTIFICATION_ID)
    }

    companion object {
        /**
         * One id is shared by all chats, and the tag alone tells them apart. For example, chats
         * "a" and "b" are shown as (a, 8181) and (b, 8181).
         */
        const val CHAT_NOTIFICATION_ID = 8181
        const val GROUP_KEY = "com.obvivel.momoandroid.ChatGroup"
    }
}

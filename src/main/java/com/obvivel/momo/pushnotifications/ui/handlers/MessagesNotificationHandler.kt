/*
 * Picks the chat key (group id, else watch id), the title and the text for the message. It shows
 * the message through the chat builder so it joins that chat's conversation, and records a
 * positive action for the review prompt. For group messages it also refreshes the direct session
 * in the background.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import unnamed.ChatGroupRepository
import unnamed.ChatGroupSender
import unnamed.ContactRepository
import unnamed.ReviewPromptRepository

/**
 * Messages from a watch or a group: audio (10), image (11), chat (20); gated by the user's
 * "pushMessages". A group message also refreshes the group's cached session.
 */
class MessagesNotificationHandler : NotificationHandler() {
    lateinit var watchUserRepository: ContactRepository
    lateinit var chatNotificationBuilder: ChatMessagingNotificationBuilder
    lateinit var chatGroupRepository: ChatGroupRepository
    lateinit var chatRepository: ChatGroupSender
    lateinit var reviewPromptRepository: ReviewPromptRepository

    override fun handle(context: Context, code: Int, json: JSONObject) {
        // When the setting is off, this returns before anything is shown, recorded or synced.
        if (!isEnabledByUser("pushMessages")) return
        val watchName = json.optString("watchName", "")
        val groupId = json.optString("groupId", "")
        // Group ids and watch ids share the builder's tag space. With neither key present, the tag
        // is an empty string.
        val chatId = groupId.ifEmpty { json.optString("watchId", "") }
        // For example, a group "Family" with watchName "Tom" is titled "Family". Without
        // groupName, the title falls back to the watch name.
        val title = if (groupId.isNotEmpty()) json.optString("groupName", watchName) else watchName
        val text = when (code) {
            10 -> context.getString(R.string.push_new_message_title)
            11 -> context.getString(R.string.push_new_message_image_title)
            else -> json.optString("text", "").ifEmpty { context.getString(R.string.push_new_message_text, watchName) }
        }
        chatNotificationBuilder.show(context, chatId, title, json.optString("senderName", watchName), text,
            json.optLong("timestamp", System.currentTimeMillis()), mainScreenIntent(context, code, json, "chat"))
        reviewPromptRepository.recordPositiveUserAction()
        if (groupId.isNotEmpty()) {
            externalScope.launch(ioContext) {
                try {
                    chatGroupRepository.syncDirectSession(groupId)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}

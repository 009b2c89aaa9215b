/*
 * On removal, cancels the group's chat notification first. It then posts the alert if the payload
 * has one, and syncs the current user's groups in the background.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder
import com.parse.ParseUser
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import unnamed.ChatGroupRepository

/**
 * The user was added to (or removed from, "removed": true) a chat group (21): the cached groups
 * are synced; a removal also clears the group's chat notification.
 */
class GroupMembershipNotificationHandler : NotificationHandler() {
    lateinit var chatGroupRepository: ChatGroupRepository
    lateinit var chatMessagingNotificationBuilder: ChatMessagingNotificationBuilder

    override fun handle(context: Context, code: Int, json: JSONObject) {
        val groupId = json.optString("groupId", "")
        // optBoolean is false when "removed" is absent, so on joining the chat notification stays.
        if (json.optBoolean("removed")) {
            chatMessagingNotificationBuilder.cancel(context, groupId)
        }
        val alert = json.optString("alert", "")
        if (alert.isNotEmpty()) {
            // The tag groupId with id 21 differs from the chat's (groupId, 8181) pair, so this
            // appears beside the chat notification rather than replacing it. The title falls back
            // to groupName, then to an empty string.
            post(context, NotificationChannelCategory.MESSAGES, groupId, code, json.optString("title", json.optString("groupName", "")), alert,
                mainScreenIntent(context, code, json, "group"))
        }
        // With no logged-in user nothing is synced, but the notification is already posted.
        val user = ParseUser.getCurrentUser() ?: return
        externalScope.launch(ioContext) {
            try {
                chatGroupRepository.syncGroups(user)
            } catch (e: Exception) {
                // A failed sync is only logged and not retried.
                Timber.e(e)
            }
        }
    }
}

/*
 * Reads the push payload from the intent, parses it as JSON and picks a handler by its integer
 * "code". Codes with no handler fall back to the parent's default posting. The nine handler fields
 * are injected through the Hilt base class before onPushReceive runs. Each handler gets the
 * context, the code and the parsed object. Malformed JSON is logged and the push is otherwise
 * ignored.
 */
package com.obvivel.momo.pushnotifications.ui

import android.content.Context
import android.content.Intent
import com.obvivel.momo.pushnotifications.ui.handlers.GeofenceNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.GroupMembershipNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.LingoNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.MarketingNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.MessagesNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.SubscriptionNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.VideocallNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.WatchActionsNotificationHandler
import com.obvivel.momo.pushnotifications.ui.handlers.WatchOwnershipNotificationHandler
import com.parse.ParseUser
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Hands each push to the handler of its "code": 0-1 geofence, 2-4 and 14 watch actions, 5-9 watch
 * ownership, 10, 11 and 20 messages, 12-13 videocall, 21 group membership, 22 subscription,
 * 23 marketing, 24 lingo. Other codes get the default Parse notification when "pushOther" allows.
 */
class PushNotificationReceiver : Hilt_PushNotificationReceiver() {
    /**
     * These are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var geofenceNotificationHandler: GeofenceNotificationHandler
    lateinit var watchActionsNotificationHandler: WatchActionsNotificationHandler
    lateinit var watchOwnershipNotificationHandler: WatchOwnershipNotificationHandler
    lateinit var messageNotificationHandler: MessagesNotificationHandler
    lateinit var groupMembershipNotificationHandler: GroupMembershipNotificationHandler
    lateinit var videocallNotificationHandler: VideocallNotificationHandler
    lateinit var subscriptionNotificationHandler: SubscriptionNotificationHandler
    lateinit var marketingNotificationHandler: MarketingNotificationHandler
    lateinit var lingoNotificationHandler: LingoNotificationHandler

    override fun onPushReceive(context: Context, intent: Intent) {
        // KEY_PUSH_DATA comes from the parent receiver. A push without that extra is ignored.
        val data = intent.getStringExtra(KEY_PUSH_DATA)
        // Pushes that arrive while no user is logged in are dropped.
        if (data == null || ParseUser.getCurrentUser() == null) return
        try {
            val json = JSONObject(data)
            // A missing or non-numeric code becomes -1, which matches no branch and goes to the
            // fallback.
            val code = json.optInt("code", -1)
            val handler = when (code) {
                0, 1 -> geofenceNotificationHandler
                2, 3, 4, 14 -> watchActionsNotificationHandler
                5, 6, 7, 8, 9 -> watchOwnershipNotificationHandler
                10, 11, 20 -> messageNotificationHandler
                12, 13 -> videocallNotificationHandler
                21 -> groupMembershipNotificationHandler
                22 -> subscriptionNotificationHandler
                23 -> marketingNotificationHandler
                24 -> lingoNotificationHandler
                else -> null
            }
            // A handler may post nothing, for example when the user turned that kind of push off.
            // The fallback is not tried in that case.
            if (handler != null) {
                handler.handle(context, code, json)
            } else if (marketingNotificationHandler.isEnabledByUser("pushOther")) {
                super.onPushReceive(context, intent)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

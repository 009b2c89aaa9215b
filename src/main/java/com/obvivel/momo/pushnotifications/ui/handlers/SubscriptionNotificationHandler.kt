package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import org.json.JSONObject

/** A watch's subscription changed (22): its alert opens the main screen on that watch. */
class SubscriptionNotificationHandler : NotificationHandler() {

    override fun handle(context: Context, code: Int, json: JSONObject) {
        post(context, NotificationChannelCategory.NOTIFICATIONS, json.optString("watchId"), 9000 + code, json.optString("title", ""),
            json.optString("alert", ""), mainScreenIntent(context, 9000 + code, json, "subscription"))
    }
}

package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import org.json.JSONObject

/** Language-learning progress of a watch (24): the tap opens the main screen on its progress. */
class LingoNotificationHandler : NotificationHandler() {

    override fun handle(context: Context, code: Int, json: JSONObject) {
        post(context, NotificationChannelCategory.NOTIFICATIONS, json.optString("watchId"), 9000 + code, json.optString("title", ""),
            json.optString("alert", ""), mainScreenIntent(context, 9000 + code, json, "lingo") { putExtra("openLingoProgress", true) })
    }
}

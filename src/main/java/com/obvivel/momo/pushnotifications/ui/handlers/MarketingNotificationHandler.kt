package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import org.json.JSONObject

/** News and offers (23), gated by the user's "pushOther" like the other pushes of no watch. */
class MarketingNotificationHandler : NotificationHandler() {

    override fun handle(context: Context, code: Int, json: JSONObject) {
        if (!isEnabledByUser("pushOther")) return
        post(context, NotificationChannelCategory.NOTIFICATIONS, null, 9000 + code, json.optString("title", ""),
            json.optString("alert", ""), mainScreenIntent(context, 9000 + code, json, "marketing"))
    }
}

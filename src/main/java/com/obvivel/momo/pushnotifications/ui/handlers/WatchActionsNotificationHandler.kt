/*
 * Maps a watch report code to a title and a text string and skips the report when the user's
 * matching setting is off. Otherwise it posts it on the NOTIFICATIONS channel with the watch name
 * filled into the text.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import org.json.JSONObject

/** What a watch reports: SOS (2), taken off (3), low battery (4), battery saving (14). */
class WatchActionsNotificationHandler : NotificationHandler() {

    override fun handle(context: Context, code: Int, json: JSONObject) {
        // Any code other than 2, 3 or 4 falls to the battery-saving strings, which share the
        // pushBattery setting with low battery.
        val (field, title, text) = when (code) {
            2 -> Triple(null, R.string.push_sos_title, R.string.push_sos_text)
            3 -> Triple("pushTakeOff", R.string.push_sensor_title, R.string.push_sensor_text)
            4 -> Triple("pushBattery", R.string.push_low_battery_title, R.string.push_low_battery_text)
            else -> Triple("pushBattery", R.string.push_battery_saving_title, R.string.push_battery_saving_text)
        }
        // A null field, as for SOS, is never gated.
        if (field != null && !isEnabledByUser(field)) return
        val id = 9000 + code
        post(context, NotificationChannelCategory.NOTIFICATIONS, json.optString("watchId"), id, context.getString(title),
            context.getString(text, json.optString("watchName", "")), mainScreenIntent(context, id, json, "watch_action"))
    }
}

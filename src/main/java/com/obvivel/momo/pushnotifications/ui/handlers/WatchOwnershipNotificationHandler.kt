/*
 * Builds the alert for a watch-access event. After the pushRequests check it picks a title
 * resource and formats the text with the watch name and, for some codes, a second name from the
 * payload. It then posts the alert with id 9000 plus the code.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.content.Context
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import org.json.JSONObject

/**
 * Access to a watch: new request (5), new owner (6), request accepted (7) or rejected (8), user
 * removed (9); all gated by the user's "pushRequests".
 */
class WatchOwnershipNotificationHandler : NotificationHandler() {

    override fun handle(context: Context, code: Int, json: JSONObject) {
        if (!isEnabledByUser("pushRequests")) return
        val watchName = json.optString("watchName", "")
        // Any code other than 5 to 8 gets the user-removed strings; missing payload names become
        // empty strings in the text.
        val (title, text) = when (code) {
            5 -> R.string.push_new_request_title to context.getString(R.string.push_new_request_text, json.optString("requestedBy", ""), watchName)
            6 -> R.string.push_admin_title to context.getString(R.string.push_admin_text, json.optString("previousOwner", ""), watchName)
            7 -> R.string.push_accepted_request_title to context.getString(R.string.push_accepted_request_text, watchName)
            8 -> R.string.push_rejected_request_title to context.getString(R.string.push_rejected_request_text, watchName)
            else -> R.string.push_user_removed_title to context.getString(R.string.push_user_removed_text, json.optString("userInCharge", ""), watchName)
        }
        // Code 7 gives 9007, which is used both as the post id and for the main screen intent.
        val id = 9000 + code
        post(context, NotificationChannelCategory.NOTIFICATIONS, json.optString("watchId"), id, context.getString(title), text,
            mainScreenIntent(context, id, json, "watch_ownership"))
    }
}

/*
 * Builds enter or exit text from the watch and place names. It posts the notification under the
 * geofence tag, with an id hashed from the watch id plus the place name, and records a positive
 * action for the review prompt. The companion cancels every shown notification with that tag.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.app.NotificationManager
import android.content.Context
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import org.json.JSONObject
import unnamed.ReviewPromptRepository

/** Enter (1) and exit (0) of a geofence: one notification per watch and place. */
class GeofenceNotificationHandler : NotificationHandler() {
    lateinit var reviewPromptRepository: ReviewPromptRepository

    override fun handle(context: Context, code: Int, json: JSONObject) {
        val watchName = json.optString("watchName", "")
        val placeName = json.optString("placeName", "")
        // Any code other than 1 reads as exit, though the receiver routes only 0 and 1 here.
        val text = context.getString(if (code == 1) R.string.push_geofence_in_text else R.string.push_geofence_out_text, watchName, placeName)
        // The same watch and place give the same id, so a later enter or exit replaces the earlier
        // one. For example, watch "w1" at "Home" hashes "w1Home".
        val id = (json.optString("watchId") + placeName).hashCode()
        post(context, NotificationChannelCategory.NOTIFICATIONS, TAG, id, context.getString(R.string.push_geofence_title), text,
            mainScreenIntent(context, id, json, "geofence"))
        reviewPromptRepository.recordPositiveUserAction()
    }

    companion object {
        const val TAG = "geofence"

        /** Removes every geofence notification still shown (the main screen was opened from one). */
        @JvmStatic
        fun cancelAllGeofenceNotifications(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Only notifications that are still shown are found and cancelled.
            manager.activeNotifications.filter { it.tag == TAG }.forEach { manager.cancel(TAG, it.id) }
        }
    }
}

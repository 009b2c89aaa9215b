/*
 * Turns a watch's call push into a ringing, full-screen call notification, or removes it again.
 * handle checks for the hang-up code first. Otherwise it makes sure the VIDEOCALL channel exists
 * and builds two activity intents to CallActivity that differ only in their intentAction extra,
 * plus a broadcast to NotifyEndVideocallReceiver. It posts everything under the fixed
 * CALL_NOTIFICATION_ID. Posting and cancelling share that one id, so a later hang-up removes
 * whichever call notification is showing.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obvivel.momo.R
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.obvivel.momo.pushnotifications.ui.NotificationChannelCreator
import com.obvivel.momo.videocall.CallActivity
import com.obvivel.momo.videocall.receivers.NotifyEndVideocallReceiver
import org.json.JSONObject

/** A watch calls (12): ringing full-screen notification to the call screen; hang-up (13) removes it. */
class VideocallNotificationHandler : NotificationHandler() {

    override fun handle(context: Context, code: Int, json: JSONObject) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Code 13 only cancels: no channel is created and the payload is not read.
        if (code == 13) {
            manager.cancel(CALL_NOTIFICATION_ID)
            return
        }
        NotificationChannelCreator().createChannel(context, NotificationChannelCategory.VIDEOCALL)
        val id = json.optString("watchId", "")
        val name = json.optString("watchName", "")
        // Local builder so the open and answer intents carry the same watch extras; missing
        // payload keys become empty strings.
        fun callIntent(requestCode: Int, action: String) = PendingIntent.getActivity(context, requestCode,
            Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", "watch")
                .putExtra("typeId", id)
                .putExtra("isOutgoing", false)
                .putExtra("contactName", name)
                .putExtra("contactImage", json.optString("watchImage", ""))
                .putExtra("intentAction", action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Request codes 8080 and 8081 keep the two activity PendingIntents apart. With one request
        // code they would count as the same PendingIntent, and FLAG_UPDATE_CURRENT would let the
        // answer action's intentAction extra overwrite the plain open's.
        val open = callIntent(8080, "")
        val decline = PendingIntent.getBroadcast(context, 8082,
            Intent(context, NotifyEndVideocallReceiver::class.java).putExtra("typeId", id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, NotificationChannelCategory.VIDEOCALL.id)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_vector_notification)
            .setOngoing(true)
            .setContentTitle(context.getString(R.string.push_videocall_title))
            .setContentText(context.getString(R.string.push_videocall_text, name))
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setFullScreenIntent(open, true)
            .setContentIntent(open)
            .addAction(R.drawable.ic_action_call, context.getString(R.string.button_answer), callIntent(8081, "answer"))
            .addAction(R.drawable.ic_action_call_end, context.getString(R.string.button_decline), decline)
            .build()
        // FLAG_INSISTENT makes the alert sound repeat until the notification is cancelled or the
        // notification shade is opened.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        manager.notify(CALL_NOTIFICATION_ID, notification)
    }

    companion object {
        const val CALL_NOTIFICATION_ID = 8080
    }
}

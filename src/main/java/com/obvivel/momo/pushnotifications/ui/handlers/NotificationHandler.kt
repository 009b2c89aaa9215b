/*
 * Handlers subclass this and get ioContext and externalScope injected. They use mainScreenIntent
 * to build the tap action and post to show a big-text notification. post creates the channel
 * first, so a handler need not do it itself. isEnabledByUser reads a boolean setting from the
 * current Parse user.
 */
package com.obvivel.momo.pushnotifications.ui.handlers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.obvivel.momo.pushnotifications.ui.NotificationChannelCreator
import com.parse.ParseUser
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** What the push handlers share: the injected background context and scope, and posting. */
abstract class NotificationHandler {
    lateinit var ioContext: CoroutineContext
    lateinit var externalScope: CoroutineScope

    /** Handles a push whose "code" this handler owns (see PushNotificationReceiver). */
    abstract fun handle(context: Context, code: Int, json: JSONObject)

    /** A user setting that is unset counts as on. */
    fun isEnabledByUser(field: String): Boolean {
        // No logged-in user reads as off.
        val user = ParseUser.getCurrentUser() ?: return false
        // has is checked first because getBoolean gives false for a missing key.
        return !user.has(field) || user.getBoolean(field)
    }

    /** Opens the main screen on the payload's watch, telling it where the tap came from. */
    fun mainScreenIntent(context: Context, requestCode: Int, json: JSONObject, source: String, extras: Intent.() -> Unit = {}): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("notificationSource", source)
        // A payload without watchId opens the main screen with no objectId extra.
        json.optString("watchId").takeIf { it.isNotEmpty() }?.let { intent.putExtra("objectId", it) }
        // Handler-specific extras are applied last, so they can override the defaults above.
        intent.extras()
        // The request code mixes the handler's code with the payload's hash, for example 31 * 21
        // plus the JSON hash, wrapping on overflow. Different payloads then get separate
        // PendingIntents, and FLAG_UPDATE_CURRENT does not overwrite the extras of another shown
        // notification. Identical payloads share one PendingIntent.
        return PendingIntent.getActivity(context, 31 * requestCode + json.toString().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * tag may be null. The (tag, id) pair decides whether an earlier notification is replaced.
     */
    fun post(context: Context, category: NotificationChannelCategory, tag: String?, id: Int, title: String, text: String, contentIntent: PendingIntent) {
        NotificationChannelCreator().createChannel(context, category)
        val notification = NotificationCompat.Builder(context, category.id)
            .setSmallIcon(R.drawable.ic_vector_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(tag, id, notification)
    }
}

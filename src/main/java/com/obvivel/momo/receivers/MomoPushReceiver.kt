/*
 * Turns Parse push payloads into status-bar notifications. onPushReceive reads the JSON from the
 * intent and checks that a user is signed in. It then matches the numeric "code" against PushType
 * and, for most types, checks a per-user boolean preference before acting. Watch alerts and
 * request events become NotificationItem rows that showDataNotification merges, on a worker
 * thread, with earlier rows of the same type into one notification per type. Message and chat
 * pushes first fetch the Wearer in the background; videocall pushes post an ongoing ringing
 * notification that a hangup push cancels by its shared id, and unknown codes fall through to the
 * default Parse handling.
 */
package com.obvivel.momo.receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.parse.ParsePushBroadcastReceiver
import com.parse.ParseQuery
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.chat.ChatActivity
import com.obvivel.momo.db.MomoDatabase
import com.obvivel.momo.db.NotificationItem
import com.obvivel.momo.db.WatchIdEntry
import com.obvivel.momo.helpers.RateAppHelper.BadgeUpdater
import com.obvivel.momo.messages.MessagesActivity
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.videocall.CallActivity
import com.obvivel.momo.videocall.receivers.NotifyEndVideocallReceiver
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Handles de update for the notifications on the status bar.
 */
class MomoPushReceiver : ParsePushBroadcastReceiver() {

    /**
     * The derived ids are "com.obvivel.momo.MomoPush.oldMessages" and
     * "com.obvivel.momo.MomoPush.videocall". Renaming the base creates new channels and leaves
     * the old ones behind.
     */
    private val notificationChannelId = "com.obvivel.momo.MomoPush"
    /**
     * Used only by the audio, image and chat message notifications; the stored alert notifications
     * use the base id and video calls use the id below.
     */
    private val messagesChannelId = notificationChannelId + ".oldMessages"
    private val videocallChannelId = notificationChannelId + ".videocall"

    /**
     * Writes the pushed watchId as a WatchIdEntry on its own thread, which keeps the database
     * insert off the thread that runs onPushReceive. Only a JSONException is caught and logged.
     * The caller starts it only when the payload has "watchId", so getString finds the key there.
     */
    class WatchIdThread(private val context: Context, private val jsonData: JSONObject) : Thread() {

        override fun run() {
            try {
                val db = MomoDatabase.getDatabase(context)
                db.watchDao().insert(WatchIdEntry(jsonData.getString("watchId")))
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }

    }

    /**
     * Registers the channel for message, image and chat notifications with high importance,
     * magenta lights and vibration. Creating a channel whose id already exists keeps the settings
     * the user already has. That makes the call on every push harmless, but edits to these values
     * reach only devices that never had the channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMessagesChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(R.string.channel_messages_name)
        val description = context.getString(R.string.channel_messages_description)
        val mChannel = NotificationChannel(messagesChannelId, name, importance)
        mChannel.description = description
        mChannel.enableLights(true)
        mChannel.lightColor = Color.MAGENTA
        mChannel.enableVibration(true)
        mNotificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Registers the base channel that buildBaseNotification posts to for the stored alert
     * notifications. Its settings match the messages channel, with its own name and description
     * strings.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationsChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(R.string.channel_notifications_name)
        val description = context.getString(R.string.channel_notifications_description)
        val mChannel = NotificationChannel(notificationChannelId, name, importance)
        mChannel.description = description
        mChannel.enableLights(true)
        mChannel.lightColor = Color.MAGENTA
        mChannel.enableVibration(true)
        mNotificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Registers the channel for incoming video calls, which rings with the default ringtone and
     * uses a longer vibration than the other channels. On API 26+ these channel settings, not the
     * builder's sound and vibration, decide how the call notification alerts.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createVideocallChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(R.string.channel_videocall_name)
        val description = context.getString(R.string.channel_videocall_description)
        val mChannel = NotificationChannel(videocallChannelId, name, importance)
        // Looks up the ringtone currently chosen on the device; the value is typed nullable
        // because the lookup can return null.
        val defaultRingtoneUri: Uri? = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        // Tags the channel sound with the usage meant for incoming communication requests such as
        // calls, not with plain notification usage.
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                .build()
        mChannel.setSound(defaultRingtoneUri, audioAttributes)

        mChannel.description = description
        mChannel.enableLights(true)
        mChannel.lightColor = Color.MAGENTA
        mChannel.enableVibration(true)
        // The pattern alternates wait and vibrate times in milliseconds: wait 0, vibrate 1000,
        // pause 500, vibrate 1000.
        mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        mChannel.setBypassDnd(true)
        mNotificationManager.createNotificationChannel(mChannel)
    }



    /**
     * Returns a builder on the base channel with the given text as title, the app icons and
     * default sound, vibration and lights, ready for the caller to add a style and intents. It
     * creates the channel first on API 26+, so the builder never points at an unregistered
     * channel.
     */
    private fun buildBaseNotification(context: Context, text: String): NotificationCompat.Builder {
        // API 26+ create NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationsChannel(context)
        }

        // The channel id passed here must match the one just created, or API 26+ drops the
        // notification.
        val mBuilder = NotificationCompat.Builder(context, notificationChannelId)

        mBuilder.setContentTitle(text)
                .setSmallIcon(R.drawable.ic_vector_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)

        return mBuilder
    }

    /**
     * Shows one combined notification for every stored item of the new item's type, plus the new
     * item, then stores the new item. All work, including the database reads and writes, runs on a
     * fresh single-thread executor, so the call returns at once.
     */
    private fun showDataNotification(context: Context, item: NotificationItem) {
        // A new executor is made per call, so two pushes of the same type can run their read, post
        // and insert steps concurrently.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {

            val db = MomoDatabase.getDatabase(context)
            // The earlier alerts of this type are read before the new item is inserted below.
            val items = db.notificationDao().getByType(item.type)

            val inboxStyle = NotificationCompat.MessagingStyle("")

            // Each stored row becomes one message line, with its title as sender and its text as
            // body, in stored order.
            for (notif in items) {
                inboxStyle.addMessage(
                        NotificationCompat.MessagingStyle.Message(notif.title, notif.timestamp, notif.text))
            }


            // The new item is added last so it appears as the latest line, even though it is not
            // yet in the database.
            inboxStyle.addMessage(NotificationCompat.MessagingStyle.Message(item.title, item.timestamp, item.text))

            val mBuilder = buildBaseNotification(context, "")

            mBuilder.setStyle(inboxStyle)
                    .setTicker(item.title)

            // Notification types: 1 = momo, 2 = user, 3 = request
            mBuilder.setContentIntent(PendingIntent.getBroadcast(context, 0, Intent(context, NotificationDismissedBroadcastReceiver::class.java).apply {
                // The tap and delete intents both target NotificationDismissedBroadcastReceiver
                // with request code 0. They stay distinct PendingIntents because their actions
                // differ, and each type has its own action pair. Any type other than 1, 2 or 3
                // throws here on the worker thread, before anything is posted or stored.
                action = when (item.type) {
                    1 -> "com.obvivel.momo.intents.openMomoNotifications"
                    2 -> "com.obvivel.momo.intents.openUserNotifications"
                    3 -> "com.obvivel.momo.intents.openRequestNotifications"
                    else -> throw IllegalArgumentException()
                }
            }, PendingIntent.FLAG_UPDATE_CURRENT))

            // The delete intent fires when the user dismisses the notification and sends the
            // matching delete action for the type, e.g. deleteUserNotifications for type 2.
            mBuilder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, Intent(context, NotificationDismissedBroadcastReceiver::class.java).apply {
                action = when (item.type) {
                    1 -> "com.obvivel.momo.intents.deleteMomoNotifications"
                    2 -> "com.obvivel.momo.intents.deleteUserNotifications"
                    3 -> "com.obvivel.momo.intents.deleteRequestNotifications"
                    else -> throw IllegalArgumentException()
                }
            }, PendingIntent.FLAG_UPDATE_CURRENT))



            val not = mBuilder.build()

            // Auto-cancel removes the notification once the user taps it and the content intent is
            // sent.
            not.flags = not.flags or Notification.FLAG_AUTO_CANCEL
            // Inserted only after the query above, so the item is not listed twice now and shows
            // among the earlier lines on the next push of its type.
            db.notificationDao().insert(item)

            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The id is 9000 plus the type, e.g. 9001 for type 1, so each type keeps one
            // notification. Every new push of that type replaces it with the full list.
            mNotificationManager.notify(9000 + item.type, not)
        }
        // shutdown lets the task already submitted finish and then lets the worker thread end; no
        // further tasks can be queued.
        executor.shutdown()
    }

    /**
     * Posts the incoming-call notification for a watch from the payload's watchId, watchName and
     * watchImage; missing keys become empty strings. Tapping it or its full-screen launch opens
     * CallActivity without answering. Answer opens it with "answer", and Decline broadcasts to
     * NotifyEndVideocallReceiver.
     */
    private fun showVideocallNotification(context: Context, json: JSONObject) {
        val title = context.getString(R.string.push_videocall_title)
        val text = context.getString(R.string.push_videocall_text, json.optString("watchName", ""))
        val id = json.optString("watchId", "")
        val name = json.optString("watchName", "")
        val imageUrl = json.optString("watchImage", "")

        // Request codes 8080 and 8081 keep the two CallActivity intents apart. They differ only in
        // extras, which PendingIntent matching ignores, so a shared code would let
        // FLAG_UPDATE_CURRENT overwrite one with the other's extras.
        val pendAction = PendingIntent.getActivity(context, 8080,
                Intent(context, CallActivity::class.java).apply {
                    putExtra("type", "watch")
                    putExtra("typeId", id)
                    putExtra("isOutgoing", false)
                    putExtra("contactName", name)
                    putExtra("contactImage", imageUrl)
                    putExtra("intentAction", "")
                }, PendingIntent.FLAG_UPDATE_CURRENT)

        val pendAction2 = PendingIntent.getActivity(context, 8081,
                Intent(context, CallActivity::class.java).apply {
                    putExtra("type", "watch")
                    putExtra("typeId", id)
                    putExtra("isOutgoing", false)
                    putExtra("contactName", name)
                    putExtra("contactImage", imageUrl)
                    putExtra("intentAction", "answer")
                }, PendingIntent.FLAG_UPDATE_CURRENT)

        // The decline broadcast carries only the watch id as typeId.
        val pendAction3 = PendingIntent.getBroadcast(context, 8082,
                Intent(context, NotifyEndVideocallReceiver::class.java).apply {
                    putExtra("typeId", id)
                }, PendingIntent.FLAG_UPDATE_CURRENT)

        // Priority, vibration and sound on the builder govern only devices before API 26; newer
        // ones use the videocall channel created before this call.
        val builder = NotificationCompat.Builder(context, videocallChannelId)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_vector_notification)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setVibrate(longArrayOf(0, 400, 250, 400))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setFullScreenIntent(pendAction, true)
                .setContentIntent(pendAction)
                .addAction(R.drawable.ic_action_call, context.getString(R.string.button_answer), pendAction2)
                .addAction(R.drawable.ic_action_call_end, context.getString(R.string.button_decline), pendAction3)

        val notificationManager = NotificationManagerCompat.from(context)
        val notification = builder.build()
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened, so the
        // call keeps ringing.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        // Id 8080 is the one the VIDEOCALL_HANGUP branch cancels. A second call push replaces the
        // first notification.
        notificationManager.notify(8080, notification)
    }

    /**
     * Dispatches one push by its "code". Geofence and SOS alerts always show, and video call
     * pushes are handled without a preference check. Other types run only if the matching user
     * preference key is absent or true: pushTakeOff, pushBattery, pushRequests, pushMessages, or
     * pushOther for unknown codes. An explicit false is the only value that suppresses a push.
     * Malformed JSON is logged and the push is dropped.
     */
    override fun onPushReceive(context: Context, intent: Intent) {
        // The Parse SDK puts the push payload as a JSON string under this extra.
        val jsonStr = intent.getStringExtra("com.parse.Data")

        if (jsonStr == null) {
            Timber.e("Error: received push with no data.")
            return
        }
        // Every later branch reads preference keys from the current user, so a push with no
        // signed-in user is dropped here.
        if (ParseUser.getCurrentUser() == null) {
            Timber.e("Error: user is null")
            return
        }
        try {
            val json = JSONObject(jsonStr)
            Timber.d(json.toString())
            // A missing or non-numeric code becomes -1, which matches no PushType and reaches the
            // final else branch.
            val pushType = json.optInt("code", -1)
            // Geofence entries and exits share one title and differ only in the text, which fills
            // in the watch and place names.
            if (pushType == PushType.ENTER_GEOFENCE.code) {
                val alertText = context.getString(R.string.push_geofence_in_text,
                        json.optString("watchName", ""),
                        json.optString("placeName", ""))
                val alertTitle = context.getString(R.string.push_geofence_title)
                val pushDate = System.currentTimeMillis()
                val data = NotificationItem(alertText, alertTitle, pushDate, 1)
                showDataNotification(context, data)

                BadgeUpdater.update(context)
            } else if (pushType == PushType.EXIT_GEOFENCE.code) {
                val alertText = context.getString(R.string.push_geofence_out_text,
                        json.optString("watchName", ""),
                        json.optString("placeName", ""))
                val alertTitle = context.getString(R.string.push_geofence_title)
                val pushDate = System.currentTimeMillis()
                val data = NotificationItem(alertText, alertTitle, pushDate, 1)
                showDataNotification(context, data)

                BadgeUpdater.update(context)
            } else if (pushType == PushType.SOS.code) {
                val alertText = context.getString(R.string.push_sos_text,
                        json.optString("watchName", ""))
                val alertTitle = context.getString(R.string.push_sos_title)
                val pushDate = System.currentTimeMillis()
                val data = NotificationItem(alertText, alertTitle, pushDate, 1)
                showDataNotification(context, data)
            } else if (pushType == PushType.TAKE_OFF.code) {
                //check if unchecked
                if (!ParseUser.getCurrentUser().has("pushTakeOff")
                        || ParseUser.getCurrentUser().getBoolean("pushTakeOff")) {
                    val alertText = context.getString(R.string.push_sensor_text,
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_sensor_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 1)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.LOW_BATTERY.code) {
                // The pushBattery key governs both low battery and battery saving alerts.
                if (!ParseUser.getCurrentUser().has("pushBattery")
                        || ParseUser.getCurrentUser().getBoolean("pushBattery")) {
                    val alertText = context.getString(R.string.push_low_battery_text,
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_low_battery_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 1)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.BATTERY_SAVING.code) {
                if (!ParseUser.getCurrentUser().has("pushBattery")
                        || ParseUser.getCurrentUser().getBoolean("pushBattery")) {
                    val alertText = context.getString(R.string.push_battery_saving_text,
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_battery_saving_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 1)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.ADD_NEW_REQ.code) {
                // The pushRequests key governs this and the next four request-related codes. New
                // requests go into the group the content intent opens as request notifications;
                // ownership and request outcomes go into the user group.
                if (!ParseUser.getCurrentUser().has("pushRequests")
                        || ParseUser.getCurrentUser().getBoolean("pushRequests")) {
                    val alertText = context.getString(R.string.push_new_request_text,
                            json.optString("requestedBy", ""),
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_new_request_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 3)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.OWNER.code) {
                if (!ParseUser.getCurrentUser().has("pushRequests")
                        || ParseUser.getCurrentUser().getBoolean("pushRequests")) {
                    val alertText = context.getString(R.string.push_admin_text,
                            json.optString("previousOwner", ""),
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_admin_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 2)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.ADD_REQ_ACCEPTED.code) {
                if (!ParseUser.getCurrentUser().has("pushRequests")
                        || ParseUser.getCurrentUser().getBoolean("pushRequests")) {
                    // The watch id is stored only when pushRequests is enabled and the payload
                    // names a watch.
                    if (json.has("watchId")) {
                        val id = WatchIdThread(context, json)
                        id.start()
                    }
                    val alertText = context.getString(R.string.push_accepted_request_text,
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_accepted_request_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 2)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.ADD_REQ_REJECTED.code) {
                if (!ParseUser.getCurrentUser().has("pushRequests")
                        || ParseUser.getCurrentUser().getBoolean("pushRequests")) {
                    val alertText = context.getString(R.string.push_rejected_request_text,
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_rejected_request_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 2)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.USER_REMOVED.code) {
                if (!ParseUser.getCurrentUser().has("pushRequests")
                        || ParseUser.getCurrentUser().getBoolean("pushRequests")) {
                    val alertText = context.getString(R.string.push_user_removed_text,
                            json.optString("userInCharge", ""),
                            json.optString("watchName", ""))
                    val alertTitle = context.getString(R.string.push_user_removed_title)
                    val pushDate = System.currentTimeMillis()
                    val data = NotificationItem(alertText, alertTitle, pushDate, 2)
                    showDataNotification(context, data)
                }
            } else if (pushType == PushType.MESSAGE_AUDIO.code) {
                if (!ParseUser.getCurrentUser().has("pushMessages")
                        || ParseUser.getCurrentUser().getBoolean("pushMessages")) {
                    // The audio, image and chat branches each fetch the Wearer whose objectId is
                    // the payload's watchId. Only when that background query returns do they
                    // create the channel and post the notification.
                    var watchQuery = ParseQuery.getQuery(Wearer::class.java)
                    watchQuery = watchQuery.whereMatches("objectId", json.optString("watchId", ""))
                    // The Wearer passed to this callback goes into the intent extra, so the screen
                    // opened by the tap receives whatever the query returned.
                    watchQuery.getFirstInBackground { wearer, e ->

                        // API 26+ create NotificationChannel
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createMessagesChannel(context)
                        }
                        val alertText = context.getString(R.string.push_new_message_text,
                                json.optString("watchName", ""))
                        val alertTitle = context.getString(R.string.push_new_message_title)
                        // Uses the sender's timestamp when present, else the time the push
                        // arrived.
                        val date = json.optLong("timestamp", System.currentTimeMillis())
                        // The request code is 31 times the push code plus the payload's string
                        // hash, e.g. 310 plus the hash for audio, wrapping on Int overflow.
                        // Different payloads get their own PendingIntent, so FLAG_UPDATE_CURRENT
                        // does not rewrite an earlier intent's watch extra; identical payloads
                        // share one.
                        val notif = NotificationCompat.Builder(context, messagesChannelId)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setWhen(date)
                                .setSmallIcon(R.drawable.ic_vector_notification)
                                .setContentTitle(alertTitle)
                                .setContentText(alertText)
                                .setContentIntent(PendingIntent.getActivity(context, 31 * PushType.MESSAGE_AUDIO.code + json.toString().hashCode(),
                                        Intent(context, MessagesActivity::class.java).apply {
                                            putExtra("watch", wearer)
                                        },PendingIntent.FLAG_UPDATE_CURRENT))
                                .setTicker(alertText)
                                .build()

                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Audio, image and chat notifications all use id 8181, so each new message
                        // replaces whichever message notification is showing.
                        notificationManager.notify(8181, notif)

                        BadgeUpdater.update(context)
                    }

                }
            } else if (pushType == PushType.MESSAGE_IMAGE.code) {
                if (!ParseUser.getCurrentUser().has("pushMessages")
                        || ParseUser.getCurrentUser().getBoolean("pushMessages")) {
                    var watchQuery = ParseQuery.getQuery(Wearer::class.java)
                    watchQuery = watchQuery.whereMatches("objectId", json.optString("watchId", ""))
                    watchQuery.getFirstInBackground { wearer, e ->

                        // API 26+ create NotificationChannel
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createMessagesChannel(context)
                        }
                        val alertText = context.getString(R.string.push_new_message_text,
                                json.optString("watchName", ""))
                        val alertTitle = context.getString(R.string.push_new_message_image_title)
                        val date = json.optLong("timestamp", System.currentTimeMillis())
                        val notif = NotificationCompat.Builder(context, messagesChannelId)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setWhen(date)
                                .setSmallIcon(R.drawable.ic_vector_notification)
                                .setContentTitle(alertTitle)
                                .setContentText(alertText)
                                .setContentIntent(PendingIntent.getActivity(context, 31 * PushType.MESSAGE_IMAGE.code + json.toString().hashCode(),
                                        Intent(context, MessagesActivity::class.java).apply {
                                            putExtra("watch", wearer)
                                        },PendingIntent.FLAG_UPDATE_CURRENT))
                                .setTicker(alertText)
                                .build()



                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.notify(8181, notif)

                        BadgeUpdater.update(context)
                    }

                }
            } else if (pushType == PushType.VIDEOCALL.code) {
                // The videocall channel must exist before the notification is posted to it on API
                // 26+.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createVideocallChannel(context)
                }
                showVideocallNotification(context, json)
            } else if (pushType == PushType.VIDEOCALL_HANGUP.code) {

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Cancels the ringing call notification by the id used in
                // showVideocallNotification; nothing is stored for hangups.
                notificationManager.cancel(8080)
            } else if (pushType == PushType.CHAT.code){
                if (!ParseUser.getCurrentUser().has("pushMessages")
                        || ParseUser.getCurrentUser().getBoolean("pushMessages")) {
                    var watchQuery = ParseQuery.getQuery(Wearer::class.java)
                    watchQuery = watchQuery.whereMatches("objectId", json.optString("watchId", ""))
                    watchQuery.getFirstInBackground { wearer, e ->

                        // API 26+ create NotificationChannel
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createMessagesChannel(context)
                        }
                        val alertTitle = context.getString(R.string.push_new_message_text,
                                json.optString("watchName", ""))
                        // The body starts as the localized new-message text; known type values
                        // "audio", "image" and "text" replace it with that word, and any other
                        // type keeps it.
                        var alertText = context.getString(R.string.push_new_message_text,
                                json.optString("watchName", ""))
                        when (json.optString("type", "")) {
                            "audio" -> alertText = "audio"
                            "image" -> alertText = "image"
                            "text" -> alertText = "text"
                        }
                        val date = json.optLong("timestamp", System.currentTimeMillis())
                        // Unlike the audio and image branches, this one sets auto-cancel and a
                        // group key, so a tap removes it.
                        val notif = NotificationCompat.Builder(context, messagesChannelId)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setWhen(date)
                                .setSmallIcon(R.drawable.ic_vector_notification)
                                .setContentTitle(alertTitle)
                                .setContentText(alertText)
                                .setTicker(alertText)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, 31 * PushType.CHAT.code + json.toString().hashCode(),
                                        Intent(context, ChatActivity::class.java).apply {
                                            putExtra("watch", wearer)
                                        },PendingIntent.FLAG_UPDATE_CURRENT))
                                .setGroup("com.obvivel.momoandroid.ChatGroup")
                                .build()



                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.notify(8181, notif)

                        BadgeUpdater.update(context)
                    }

                }
            } else {
                // Reached for any code not handled above, including -1 from a payload with no
                // code.
                if (!ParseUser.getCurrentUser().has("pushOther")
                        || ParseUser.getCurrentUser().getBoolean("pushOther")) {
                    // Hands the push to the default Parse receiver, which shows it with the
                    // library's standard handling.
                    super.onPushReceive(context, intent)
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

    }


    /**
     * Each code is the value of the payload's "code" field. Codes must stay unique because
     * onPushReceive compares them in an if chain and acts on the first match.
     */
    private enum class PushType private constructor(val code: Int) {
        EXIT_GEOFENCE(0),
        ENTER_GEOFENCE(1),
        SOS(2),
        TAKE_OFF(3),
        LOW_BATTERY(4),
        ADD_NEW_REQ(5),
        OWNER(6),
        ADD_REQ_ACCEPTED(7),
        ADD_REQ_REJECTED(8),
        USER_REMOVED(9),
        MESSAGE_AUDIO(10),
        MESSAGE_IMAGE(11),
        VIDEOCALL(12),
        VIDEOCALL_HANGUP(13),
        BATTERY_SAVING(14),
        CHAT(20)
    }
}

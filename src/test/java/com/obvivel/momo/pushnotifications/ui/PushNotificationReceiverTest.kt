/*
 * Robolectric tests that send a push intent straight into PushNotificationReceiver.onReceive and
 * then inspect what was posted through the shadowed NotificationManager. Each test builds the
 * Parse push payload as a JSON string under KEY_PUSH_DATA. It then checks the posted
 * notification's channel, its text, and the intent its content PendingIntent would start. setUp
 * runs before each test, so a signed-up user is current whenever the receiver runs.
 */
package com.obvivel.momo.pushnotifications.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.parse.LocalServer
import com.parse.ParsePushBroadcastReceiver
import com.parse.ParseUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationReceiverTest {

    @Before
    fun setUp() {
        // LocalServer is reset before the sign-up so each test starts from the same state; Parse's
        // signUp also makes the new user the current one.
        LocalServer.reset()
        ParseUser().apply {
            username = "parent"
            setPassword("secret")
            signUp()
        }
    }

    @Test
    fun sosPushIsPostedOnTheNotificationsChannelAndOpensTheWatchOnTheMainScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val data = JSONObject().put("code", 2).put("watchId", "w1").put("watchName", "Leo")
        PushNotificationReceiver().onReceive(context, Intent(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE)
            .putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, data.toString()))

        // single() fails the test unless exactly one notification was posted for the push.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(NotificationChannelCategory.NOTIFICATIONS.id, notification.channelId)
        assertEquals(context.getString(R.string.push_sos_text, "Leo"), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent wrapped by the notification's content PendingIntent, which is
        // what a tap would start; the watch id travels in it as the objectId extra.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("w1", tap.getStringExtra("objectId"))
    }

    @Test
    fun sosPushesOfTwoWatchesEachOpenTheirOwnWatch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // One push per watch, each through a fresh receiver instance. Android treats
        // PendingIntents with equal intents and the same request code as one and the same, so if
        // both notifications shared one, the first would carry the second watch's id; the final
        // assertion catches that.
        for ((watchId, name) in listOf("w1" to "Leo", "w2" to "Mia")) {
            PushNotificationReceiver().onReceive(context, Intent(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE).putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA,
                JSONObject().put("code", 2).put("watchId", watchId).put("watchName", name).toString()))
        }
        // The older notification, Leo's, still opens Leo's watch.
        val leo = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == context.getString(R.string.push_sos_text, "Leo") }
        assertEquals("w1", shadowOf(leo.contentIntent).savedIntent.getStringExtra("objectId"))
    }
}

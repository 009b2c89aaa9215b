/*
 * Robolectric journey: it signs in with two watches and reaches MainActivity through the launcher.
 * It broadcasts a push for the second watch to the app's receiver and checks the one notification
 * posted. It then feeds that notification's saved tap intent to the open main screen and waits
 * until that screen selects the pushed watch. The order matters because the screen must already
 * show both cards when the push arrives.
 */
package com.obvivel.momo.pushnotifications.ui

import android.app.NotificationManager
import android.content.Intent
import com.obvivel.momo.Journey
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.parse.ParsePushBroadcastReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With the main screen open, a push for one of the user's watches reaches the manifest's receiver; its notification's tap focuses that watch. */
@RunWith(RobolectricTestRunner::class)
class PushJourneyTest {

    @Test
    fun anSosPushOpensTheMainScreenOnItsWatch() {
        val user = Journey.signIn()
        Journey.linkWatch(user, firstName = "Leo")
        // With two watches, a selection landing on Mia shows the push moved it away from the first
        // card.
        val mia = Journey.linkWatch(user, firstName = "Mia")
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        Journey.idleUntil { shadowOf(dispatch).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(dispatch).nextStartedActivity).setup()
        // Both cards must be bound before the push, so the tap has a card to focus.
        Journey.idleUntil { main.get().watchCardsAdapter.itemCount == 2 }
        // The payload carries code 2 with the watch's id and name. The test expects it to be
        // posted on the NOTIFICATIONS channel.
        val data = JSONObject().put("code", 2).put("watchId", mia.objectId).put("watchName", "Mia")
        // Setting the package makes the broadcast explicit, so it reaches the receiver declared in
        // the app's manifest.
        Journey.context.sendBroadcast(Intent(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE)
            .setPackage(Journey.context.packageName).putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, data.toString()))
        val manager = Journey.context.getSystemService(NotificationManager::class.java)
        Journey.idleUntil { shadowOf(manager).allNotifications.isNotEmpty() }

        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(NotificationChannelCategory.NOTIFICATIONS.id, notification.channelId)
        // The tap's intent (CLEAR_TOP | SINGLE_TOP) reaches the open main screen.
        main.newIntent(shadowOf(notification.contentIntent).savedIntent)
        Journey.idleUntil { main.get().getSelectedWatchId() == mia.objectId }
        assertEquals(mia.objectId, main.get().getSelectedWatchId())
    }
}

package com.obvivel.momo.videocall

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.pushnotifications.ui.PushNotificationReceiver
import com.obvivel.momo.videocall.model.VideocallFeedback
import com.obvivel.momo.videocallhistory.VideoCallHistoryActivity
import com.obvivel.momo.watchrequests.model.UserPermission
import com.parse.ParseObject
import com.parse.ParsePushBroadcastReceiver
import com.parse.ParseQuery
import com.parse.ParseUser
import java.time.Duration
import java.util.Date
import unnamed.PeerObserver
import org.webrtc.PeerConnection
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Videocalls with a watch: outgoing from the main screen's call choice, incoming from the watch's push. WebRTC's native
 * library is not there under Robolectric, so calls have no media and nothing reports them connected: a test hands the call's
 * peer-connection observer that state itself. Their screens, clock and watch commands run.
 */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val context: Context get() = Journey.context

    private fun navController(activity: CallActivity) =
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment).navController

    private fun destination(activity: CallActivity) = navController(activity).currentDestination?.id

    private fun hangUpAndWaitFor(activity: CallActivity, destination: Int) {
        assertEquals(R.id.callFragment, destination(activity))
        Journey.tap(activity.findViewById<View>(R.id.decline_button)!!)
        Journey.idleUntil { destination(activity) == destination }
        assertEquals(destination, destination(activity))
    }

    private fun hangups() = ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", "videocallHangupWatch").find()

    /** Launcher -> main -> the first watch card's call -> video: the outgoing call screen to the watch Leo. */
    private fun videocallFromTheMainScreen(): Pair<CallActivity, Wearer> {
        val user = Journey.signIn()
        val wearer = Journey.linkWatch(user)
        Journey.linkWatch(user, firstName = "Bruno")
        wearer.apply { phone = "600000000"; put("videocall", true); put("successfulFirstInteraction", true); put("lastTKQ", Date()); save() }
        ParseQuery.getQuery(UserPermission::class.java).first.apply { call = true; save() }
        val main = Journey.launch()
        val cards: RecyclerView = main.binding.wearersRecyclerView
        Journey.idleUntil { cards.childCount > 0 }
        cards.getChildAt(0).findViewById<View>(R.id.button_action_call).performClick()
        // The call choice: phone or videocall.
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.listView.performItemClick(choice.listView.getChildAt(1), 1, 1)
        return Journey.follow<CallActivity>(main) to wearer
    }

    /** The end screen: 4 stars and finish, back to the main screen. */
    private fun rateFourStarsAndFinish(call: CallActivity) {
        call.findViewById<RatingBar>(R.id.call_rating).rating = 4f
        Journey.tap(call.findViewById<View>(R.id.end_button)!!)
        assertEquals(MainActivity::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        assertTrue(call.isFinishing)
    }

    /** The settings menu's video call history: its single row. */
    private fun historyRow(): String {
        val history: VideoCallHistoryActivity = Journey.openSettingsRow(R.id.settings_app_row_videocall_history)
        val rows = history.findViewById<ListView>(R.id.video_call_history_list)
        Journey.idleUntil { rows.adapter != null }
        assertEquals(1, rows.adapter.count)
        return rows.adapter.getItem(0) as String
    }

    @Test
    fun aVideocallChosenOnTheMainScreenIsMutedHungUpAndRated() {
        val (call, wearer) = videocallFromTheMainScreen()
        assertEquals(R.id.callFragment, destination(call))
        assertEquals("Leo", call.findViewById<TextView>(R.id.contact_name).text.toString())
        // The call routes the audio; WebRTC stops at PeerConnectionFactory.initialize (no native library here).
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, (call.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode)
        assertNull(call.rtcClient)
        call.findViewById<View>(R.id.mute_button).performClick()
        assertTrue(call.isMuted())

        hangUpAndWaitFor(call, R.id.endCallFragment)
        assertEquals(wearer.deviceId, hangups().single().getString("deviceId"))
        assertNull(call.audioManager)
        rateFourStarsAndFinish(call)
        // The call never connected: the record that its start made keeps the rating.
        Journey.idleUntil { ParseQuery.getQuery(VideocallFeedback::class.java).find().singleOrNull()?.has("feedback") == true }
        val feedback = ParseQuery.getQuery(VideocallFeedback::class.java).find().single()
        assertEquals(4, feedback.feedback.toInt())
        assertEquals(wearer.deviceId, feedback.room)
        // The settings menu's video call history names the watch called.
        historyRow().let { assertTrue(it, it.startsWith("Leo · ")) }
    }

    /** Native graphics: the call's window counts as shown, as on a device, so its clock ticks. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aConnectedCallIsTimedFromTheWatchJoiningAndItsLengthIsRatedAndListed() {
        val (call, wearer) = videocallFromTheMainScreen()
        Journey.idleUntil { ParseQuery.getQuery(VideocallFeedback::class.java).find().isNotEmpty() }
        val started = ParseQuery.getQuery(VideocallFeedback::class.java).find().single()
        // The watch joins: WebRTC (no native library here) would report it to the observer that CallActivity makes.
        PeerObserver(call).onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED)
        Journey.idleUntil { ParseQuery.getQuery(VideocallFeedback::class.java).find().isEmpty() }
        // The clock ticks about once a second (each tick lands a frame late here): after 61 s it shows the minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("01:00", call.findViewById<TextView>(R.id.call_duration).text.toString())

        hangUpAndWaitFor(call, R.id.endCallFragment)
        rateFourStarsAndFinish(call)
        // The start record is gone; the end screen's record holds the length and the rating.
        Journey.idleUntil { ParseQuery.getQuery(VideocallFeedback::class.java).find().singleOrNull()?.has("feedback") == true }
        val saved = ParseQuery.getQuery(VideocallFeedback::class.java).find().single()
        assertTrue(saved.objectId != started.objectId)
        assertEquals(listOf(4, 60, wearer.deviceId, ParseUser.getCurrentUser().objectId, wearer.objectId, started.uuid),
            listOf(saved.feedback.toInt(), saved.duration, saved.room, saved.caller, saved.watch.objectId, saved.uuid))
        historyRow().let { assertTrue(it, it.startsWith("Leo · ") && it.endsWith(" · 01:00")) }
    }

    /** The watch's call push; its full-screen intent (or the answer button's, [button] 0) opens the call screen. */
    private fun incomingCall(deviceId: String, button: Int? = null): CallActivity {
        val push = JSONObject().put("code", 12).put("watchId", deviceId).put("watchName", "Leo")
        PushNotificationReceiver().onReceive(context, Intent(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE)
            .putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, push.toString()))
        val notification: Notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = if (button == null) notification.fullScreenIntent else notification.actions[button].actionIntent
        return Robolectric.buildActivity(CallActivity::class.java, shadowOf(open).savedIntent).setup().get()
    }

    @Test
    fun anIncomingCallRingsAndIsAnswered() {
        val wearer = Journey.linkWatch(Journey.signIn())
        val call = incomingCall(wearer.deviceId!!)
        assertEquals(R.id.ringingIncomingFragment, destination(call))
        assertEquals("Leo", call.findViewById<TextView>(R.id.contact_name).text.toString())
        assertNull(call.audioManager)

        call.findViewById<View>(R.id.answerButton)!!.performClick()
        Journey.idleUntil { destination(call) == R.id.callFragment }
        assertEquals(R.id.callFragment, destination(call))
        assertTrue(call.audioManager != null)
    }

    @Test
    fun anUnansweredCallStopsRingingAfter40Seconds() {
        val wearer = Journey.linkWatch(Journey.signIn())
        val call = incomingCall(wearer.deviceId!!)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(39))
        assertEquals(false, call.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(call.isFinishing)
    }

    @Test
    fun theNotificationsAnswerButtonAnswersAtOnce() {
        val wearer = Journey.linkWatch(Journey.signIn())
        val call = incomingCall(wearer.deviceId!!, button = 0)
        Journey.idleUntil { destination(call) == R.id.callFragment }
        assertEquals(R.id.callFragment, destination(call))
    }

    @Test
    fun aRejectedIncomingCallHangsUpTheWatch() {
        val wearer = Journey.linkWatch(Journey.signIn())
        val call = incomingCall(wearer.deviceId!!)
        call.findViewById<View>(R.id.declineButton)!!.performClick()
        assertTrue(call.isFinishing)
        Journey.idleUntil { hangups().isNotEmpty() }
        assertEquals(wearer.deviceId, hangups().single().getString("deviceId"))
    }

    @Test
    fun aWatchThatIsNotTheUsersEndsOnTheErrorScreen() {
        Journey.signIn()
        val intent = Intent(context, CallActivity::class.java)
            .putExtra("type", "user").putExtra("typeId", "ana").putExtra("contactName", "Leo").putExtra("contactImage", "")
            .putExtra("isOutgoing", true).putExtra("wearerDeviceId", "someone-elses-watch").putExtra("wearerModel", 3)
        val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        hangUpAndWaitFor(call, R.id.errorEndCallFragment)
        assertTrue(hangups().isEmpty())
    }
}

package com.obvivel.momo.videocall

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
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
import com.obvivel.momo.pushnotifications.ui.PushNotificationReceiver
import com.obvivel.momo.videocall.model.VideocallFeedback
import com.obvivel.momo.videocallhistory.VideoCallHistoryActivity
import com.obvivel.momo.watchrequests.model.UserPermission
import com.parse.ParseObject
import com.parse.ParsePushBroadcastReceiver
import com.parse.ParseQuery
import java.util.Date
import java.util.UUID
import unnamed.ActionCallFragmentToEndCallFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Videocalls with a watch: outgoing from the main screen's call choice, incoming from the watch's push. WebRTC's native
 * library is not there under Robolectric, so calls have no media and never connect; their screens and watch commands run.
 */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val context: Context get() = Journey.context

    private fun navController(activity: CallActivity) =
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment).navController

    private fun destination(activity: CallActivity) = navController(activity).currentDestination?.id

    private fun hangUpAndWaitFor(activity: CallActivity, destination: Int) {
        assertEquals(R.id.callFragment, destination(activity))
        activity.findViewById<View>(R.id.decline_button)!!.performClick()
        Journey.idleUntil { destination(activity) == destination }
        assertEquals(destination, destination(activity))
    }

    private fun hangups() = ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", "videocallHangupWatch").find()

    @Test
    fun aVideocallChosenOnTheMainScreenIsMutedHungUpAndRated() {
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
        val call: CallActivity = Journey.follow(main)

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

        call.findViewById<RatingBar>(R.id.call_rating).rating = 4f
        call.findViewById<View>(R.id.end_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        assertTrue(call.isFinishing)
        // The call never connected (no signalling here): the record that its start made keeps the rating.
        Journey.idleUntil { ParseQuery.getQuery(VideocallFeedback::class.java).find().singleOrNull()?.has("feedback") == true }
        val feedback = ParseQuery.getQuery(VideocallFeedback::class.java).find().single()
        assertEquals(4, feedback.feedback.toInt())
        assertEquals(wearer.deviceId, feedback.room)

        // The settings menu's video call history names the watch called.
        val history: VideoCallHistoryActivity = Journey.openSettingsRow(R.id.settings_app_row_videocall_history)
        val rows = history.findViewById<ListView>(R.id.video_call_history_list)
        Journey.idleUntil { rows.adapter != null }
        assertEquals(1, rows.adapter.count)
        assertTrue(rows.adapter.getItem(0) as String, (rows.adapter.getItem(0) as String).startsWith("Leo · "))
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

    @Test
    fun ratingACallThatLastedSavesItsFeedback() {
        val wearer = Journey.linkWatch(Journey.signIn())
        val intent = Intent(context, CallActivity::class.java).putExtra("type", "watch").putExtra("typeId", wearer.deviceId)
            .putExtra("contactName", "Momo").putExtra("contactImage", "").putExtra("isOutgoing", false).putExtra("intentAction", "")
        val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        val callId = UUID.randomUUID()
        // A connected call ends with its duration (the call screen's timer runs once the watch joins).
        val ended = ActionCallFragmentToEndCallFragment("user", "ana-id", wearer.deviceId, "Momo", "", "decline", callId, true, "01:05")
        navController(call).navigate(R.id.endCallFragment, ended.arguments)
        Journey.idleUntil { call.findViewById<RatingBar>(R.id.call_rating) != null }

        call.findViewById<RatingBar>(R.id.call_rating).rating = 4f
        call.findViewById<View>(R.id.end_button).performClick()

        Journey.idleUntil { ParseQuery.getQuery(VideocallFeedback::class.java).find().isNotEmpty() }
        val saved = ParseQuery.getQuery(VideocallFeedback::class.java).find().single()
        assertEquals(listOf(4, 65, wearer.deviceId, "ana-id", wearer.objectId), listOf(saved.feedback.toInt(), saved.duration, saved.room, saved.caller, saved.watch.objectId))
        assertEquals(callId.toString(), saved.uuid)
    }
}

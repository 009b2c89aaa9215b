package com.obvivel.momo.videocall

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An outgoing videocall to a watch, as the main screen's call choice opens it, hung up by the user. */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }.signUp()
    }

    private fun call(deviceId: String, outgoing: Boolean = true): CallActivity {
        val intent = Intent(context, CallActivity::class.java)
            .putExtra("type", "user").putExtra("typeId", "watch-1").putExtra("contactName", "Leo")
            .putExtra("contactImage", null as String?).putExtra("isOutgoing", outgoing)
            .putExtra("wearerDeviceId", deviceId).putExtra("wearerModel", 3)
        // The incoming-call push opens the ringing screen with the action its notification button chose.
        if (!outgoing) intent.putExtra("intentAction", "")
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    private fun navController(activity: CallActivity) =
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment).navController

    private fun hangUpAndWaitFor(activity: CallActivity, destination: Int) {
        val navController = navController(activity)
        assertEquals(R.id.callFragment, navController.currentDestination?.id)
        activity.findViewById<android.view.View>(R.id.decline_button)!!.performClick()
        val deadline = System.currentTimeMillis() + 5_000L
        while (navController.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(destination, navController.currentDestination?.id)
    }

    @Test
    fun hangingUpTellsTheWatchAndShowsTheEndScreen() {
        Wearer().apply { deviceId = "device-1"; userInCharge = ParseUser.getCurrentUser() }.save()
        val activity = call("device-1")
        // The call screen routes the audio; WebRTC's native library is not there under Robolectric.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode)
        assertTrue(activity.audioManager != null)
        assertNull(activity.rtcClient)

        hangUpAndWaitFor(activity, R.id.endCallFragment)
        val command = ParseQuery.getQuery<ParseObject>("WatchCommand").find().single()
        assertEquals("videocallHangupWatch", command.getString("command"))
        assertEquals("device-1", command.getString("deviceId"))
        // The call's media stop with the call screen.
        assertNull(activity.audioManager)
    }

    @Test
    fun aWatchThatIsNotTheUsersEndsOnTheErrorScreen() {
        val activity = call("someone-elses-watch")
        hangUpAndWaitFor(activity, R.id.errorEndCallFragment)
        assertTrue(ParseQuery.getQuery<ParseObject>("WatchCommand").find().isEmpty())
    }

    @Test
    fun anAnsweredIncomingCallGoesFromRingingToTheCallScreen() {
        val activity = call("device-1", outgoing = false)
        assertEquals(R.id.ringingIncomingFragment, navController(activity).currentDestination?.id)
        assertNull(activity.audioManager)

        activity.findViewById<android.view.View>(R.id.answerButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.callFragment, navController(activity).currentDestination?.id)
        assertTrue(activity.audioManager != null)
    }
}

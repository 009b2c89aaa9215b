/*
 * Robolectric tests of the app settings menu with a signed-up user as the current user. open()
 * starts the activity, then keeps running the main looper until the user name field fills in or
 * five seconds pass. The tests then check the name shown and the activity the videocall history
 * row starts.
 */
package com.obvivel.momo.settingsapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obvivel.momo.R
import com.obvivel.momo.videocallhistory.VideoCallHistoryActivity
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app settings menu opened from the main screen's toolbar. */
@RunWith(RobolectricTestRunner::class)
class SettingsAppActivityTest {

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
    }

    private fun open(): SettingsAppActivity {
        val activity = Robolectric.buildActivity(SettingsAppActivity::class.java).setup().get()
        // The user name arrives asynchronously, so the loop drains the main looper and sleeps 20
        // ms between checks. After the deadline it returns anyway, leaving the test's assertion to
        // report a missing name; a field that is not found also reads as empty and keeps the loop
        // going.
        val deadline = System.currentTimeMillis() + 5_000L
        while (activity.findViewById<TextView>(R.id.settings_app_user_name)?.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun theMenuShowsTheSignedInUser() {
        // The field shows the signed-up user's e-mail, not the user name.
        assertEquals("ana@example.com", open().findViewById<TextView>(R.id.settings_app_user_name).text.toString())
    }

    @Test
    fun theVideocallHistoryRowOpensTheHistory() {
        val activity = open()
        activity.findViewById<View>(R.id.settings_app_row_videocall_history).performClick()
        assertEquals(VideoCallHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

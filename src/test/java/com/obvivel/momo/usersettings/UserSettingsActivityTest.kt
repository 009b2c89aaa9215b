/*
 * Checks the notification switches screen, reached through the settings menu. A switch turned off
 * must be saved on the stored user once the screen pauses, and without a signed-in user the screen
 * must close. Before each test, setUp resets the local server and logs out, so no user or record
 * carries over. The local idleUntil polls the main looper; the tests use it for waits on this
 * screen.
 */
package com.obvivel.momo.usersettings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.settingsapp.SettingsAppActivity
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notification switches (settings menu row 5): a switch turned off is saved on the user when the screen pauses. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsActivityTest {

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
    }

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 20 ms between checks; on
     * timeout it returns quietly and the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Launcher -> main -> toolbar -> settings menu -> notifications row; a switch turned off is saved on pause. */
    @Test
    fun aSwitchTurnedOffIsSavedOnTheUser() {
        val user = Journey.signIn()
        Journey.linkWatch(user, model = 9)
        val main = Journey.launch()
        main.binding.toolbarOpen.performClick()
        val settings: SettingsAppActivity = Journey.follow(main)
        Journey.idleUntil { settings.findViewById<View>(R.id.settings_app_row_user_settings) != null }
        settings.findViewById<View>(R.id.settings_app_row_user_settings).performClick()
        // Robolectric records the started intent without launching it, so the test checks its
        // target and builds the activity from it.
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(UserSettingsActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(UserSettingsActivity::class.java, opened).setup()
        val activity = controller.get()
        val battery = activity.findViewById<SwitchCompat>(R.id.pushBatterySwitch)
        // A field never set reads as on: once the watches are loaded, every switch shows checked.
        idleUntil { battery.isChecked }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pushTakeOffLayout).visibility)

        // The click turns the battery switch off; pausing the controller triggers the save that
        // the next wait looks for.
        battery.performClick()
        controller.pause()
        idleUntil { ParseQuery.getQuery<ParseObject>("_User").get(user.objectId).has("pushBattery") }

        val stored = ParseQuery.getQuery<ParseObject>("_User").get(user.objectId)
        assertFalse(stored.getBoolean("pushBattery"))
        // The switch that was not touched is saved as checked beside the one turned off.
        assertTrue(stored.getBoolean("pushOther"))
    }

    @Test
    fun withoutASignedInUserTheScreenCloses() {
        // setUp has logged out, so the screen finishes during its own setup.
        val activity = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}

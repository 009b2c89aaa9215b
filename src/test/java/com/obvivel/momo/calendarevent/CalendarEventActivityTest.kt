/*
 * Opens the calendar screen for one saved Wearer and checks that an event with an empty name is
 * refused. The edit fragment must stay shown, the name field must show the name error string, and
 * no CalendarEvent may point at the watch. setUp empties LocalServer and saves the Wearer first,
 * so its objectId exists before the intent extras are built. idleUntil polls the main looper with
 * a 5-second limit, while the save step uses a single idle.
 */
package com.obvivel.momo.calendarevent

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import com.obvivel.momo.calendarevent.ui.CalendarEventAdapter
import com.obvivel.momo.calendarevent.ui.CalendarEventEditFragment
import com.obvivel.momo.calendarevent.ui.CalendarEventListFragment
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar of a watch (watch settings row 14): an event needs a name. */
@RunWith(RobolectricTestRunner::class)
class CalendarEventActivityTest {
    /**
     * Set in setUp for every test; the intent extras and the store query both refer to it.
     */
    private lateinit var wearer: Wearer

    @Before
    fun setUp() {
        LocalServer.reset()
        wearer = Wearer().apply { put("deviceId", "862000000000001"); save() }
    }

    /**
     * Polls the main looper for up to 5 seconds of wall time, sleeping 20 ms between passes. On
     * timeout it returns without failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Passes the Wearer's objectId together with a deviceId equal to the value saved in setUp.
     */
    private fun open(): CalendarEventActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CalendarEventActivity::class.java)
            .putExtra("objectId", wearer.objectId).putExtra("deviceId", "862000000000001")
        return Robolectric.buildActivity(CalendarEventActivity::class.java, intent).setup().get()
    }

    /**
     * Reads CalendarEvent rows by their "watch" pointer, so only the events of this test's Wearer
     * are counted.
     */
    private fun storedEvents() = ParseQuery.getQuery<com.parse.ParseObject>("CalendarEvent").whereEqualTo("watch", wearer).find()

    /**
     * The fragment currently held in R.id.container, which tells the list apart from the edit
     * form.
     */
    private fun shown(activity: CalendarEventActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun anEventWithoutANameIsNotSaved() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.button_add_calendar_event).performClick()
        idleUntil { shown(activity) is CalendarEventEditFragment }

        activity.findViewById<android.view.View>(R.id.button_save_calendar_event).performClick()
        // A single idle with no polling: anything the save click posted has run before the error
        // text and the store are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.calendar_event_error_name),
            activity.findViewById<TextInputLayout>(R.id.til_calendar_event_name).error.toString())
        assertTrue(shown(activity) is CalendarEventEditFragment)
        assertTrue(storedEvents().isEmpty())
    }
}

/*
 * Checks that the lock hours screen refuses a time range whose start equals its end. setUp resets
 * the in-memory Parse server and saves a wearer. open starts LockActivity with that wearer's
 * objectId and waits until the screen has loaded it. The test opens the edit sheet and sets the
 * same start and end time on it. It then expects the save button to be disabled and no SilenceTime
 * row to be stored for the wearer.
 */
package com.obvivel.momo.watchlock

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchlock.ui.EditSilenceTimeBottomSheet
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lock hours of a watch (watch settings row 7): an empty range is not saved. */
@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private lateinit var wearer: Wearer

    @Before
    fun setUp() {
        LocalServer.reset()
        wearer = Wearer().apply { put("deviceId", "862000000000002"); save() }
    }

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 20 ms between checks. It
     * returns quietly on timeout, leaving the failure to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): LockActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LockActivity::class.java)
            .putExtra("objectId", wearer.objectId)
        val activity = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        idleUntil { activity.wearer != null }
        return activity
    }

    private fun stored(): List<ParseObject> = ParseQuery.getQuery<ParseObject>("SilenceTime").whereEqualTo("watch", wearer).find()

    /**
     * The sheet is found by its fragment tag; null means it has not been added yet.
     */
    private fun sheet(activity: LockActivity) =
        activity.supportFragmentManager.findFragmentByTag("EditSilenceTimeBottomSheet") as EditSilenceTimeBottomSheet?

    @Test
    fun anEmptyRangeCannotBeSaved() {
        val activity = open()
        activity.addSilenceTime()
        idleUntil { sheet(activity)?.view != null }
        val sheet = sheet(activity)!!
        // Setting the fields directly bypasses the pickers, so updateSaveState is called by hand
        // to recompute the button state.
        sheet.startHour = 9; sheet.startMinute = 0; sheet.endHour = 9; sheet.endMinute = 0
        sheet.updateSaveState()
        val save = sheet.requireView().findViewById<View>(R.id.button_save_silence_time)
        assertFalse(save.isEnabled)
        // performClick runs the click listener even on a disabled view, so the empty store also
        // checks the sheet's own handling of the empty range.
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stored().isEmpty())
    }
}

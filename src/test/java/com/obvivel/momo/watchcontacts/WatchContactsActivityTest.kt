/*
 * Checks the watch contacts screen against an in-memory Parse server. setUp resets the server and
 * fills it with a signed-up user, a wearer and two contacts. The screen loads the wearer's
 * contacts into its adapter. A row move in the adapter followed by pausing the activity must
 * rewrite the stored positions and also create a wContacts WatchCommand for the same device. The
 * second test opens the screen without the device extra and expects it to finish while it is being
 * created.
 */
package com.obvivel.momo.watchcontacts

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchcontacts.model.Contact
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts of a watch (watch settings row 11): listed in order; a new order is saved and sent. */
@RunWith(RobolectricTestRunner::class)
class WatchContactsActivityTest {
    private val deviceId = "862000000000003"
    private lateinit var wearer: Wearer

    @Before
    fun setUp() {
        // Clears data left by earlier tests, so each query sees only what setUp saves.
        LocalServer.reset()
        val user = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
        wearer = Wearer().apply { put("deviceId", this@WatchContactsActivityTest.deviceId); put("userInCharge", user); save() }
        // Mum gets position 0 and the SOS flag and Dad gets position 1, so the loaded order is Mum
        // then Dad.
        listOf("Mum", "Dad").forEachIndexed { index, name ->
            Contact().apply { this.name = name; phone = "+5691234567$index"; sos = index == 0; chatEnabled = false; position = index; watch = wearer; save() }
        }
    }

    /**
     * Polls for up to five seconds, draining the main looper and sleeping 20 ms between checks so
     * background saves can finish. On timeout it returns quietly, and the assertion that follows
     * reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun names(contacts: List<*>) = contacts.map { (it as Contact).getString("name") }

    @Test
    fun reorderedContactsAreSavedAndTheWatchIsTold() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WatchContactsActivity::class.java).putExtra("deviceId", deviceId)
        val controller = Robolectric.buildActivity(WatchContactsActivity::class.java, intent).setup()
        val activity = controller.get()
        idleUntil { activity.contactAdapter.contacts.size == 2 }
        assertEquals(listOf("Mum", "Dad"), names(activity.contactAdapter.contacts))

        // A drag of the first row below the second, then leaving the screen.
        activity.contactAdapter.onItemMove(0, 1)
        // The save is expected when the screen is left, so the command is polled for after pause
        // instead of being read at once.
        controller.pause()
        val commands = { ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", "wContacts").find() }
        idleUntil { commands().isNotEmpty() }

        val stored = ParseQuery.getQuery(Contact::class.java).whereEqualTo("watch", wearer).orderByAscending("position").find()
        assertEquals(listOf("Dad", "Mum"), names(stored))
        assertEquals(deviceId, commands().single().getString("deviceId"))
    }

    @Test
    fun withoutAWatchTheScreenCloses() {
        // Only created: a screen that finishes in onCreate is not resumed.
        val activity = Robolectric.buildActivity(WatchContactsActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
    }
}

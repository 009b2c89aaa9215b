/*
 * Checks that the add-first-watch activity refuses an IMEI that matches no watch on the server.
 * Each test starts from an emptied LocalServer with one signed-up user. It builds the activity,
 * types the IMEI and taps next, then pumps the main looper until the input layout shows an error.
 * Reading the nav controller's current destination shows that the flow stayed on the IMEI step.
 * tearDown deletes every registered FirebaseApp, so no app registered during one test is still
 * present in the next.
 */
package com.obvivel.momo.addfirstwatch

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.obvivel.momo.R
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-first-watch screen's IMEI step refuses an IMEI that the server does not know (the journey is AddFirstWatchJourneyTest). */
@RunWith(RobolectricTestRunner::class)
class AddFirstMomoActivityTest {

    @Before
    fun setUp() {
        LocalServer.reset()
        // Parse's signUp also makes this user the current one, so the activity runs signed in.
        ParseUser().apply { username = "parent"; setPassword("secret"); signUp() }
    }

    @After
    fun tearDown() {
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    /**
     * Polls for up to 5 seconds of wall time. Each pass runs the main looper's due tasks, then
     * sleeps 20 ms so background work can post its results back. On timeout it returns without
     * failing and leaves the assertions to report the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun submit(imei: String): AddFirstMomoActivity {
        val activity = Robolectric.buildActivity(AddFirstMomoActivity::class.java).setup().get()
        activity.findViewById<TextInputLayout>(R.id.imei_input_layout).editText!!.setText(imei)
        activity.findViewById<android.view.View>(R.id.button_next).performClick()
        return activity
    }

    private fun destination(activity: AddFirstMomoActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_add_first_watch) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun anUnknownImeiShowsAnErrorAndStays() {
        // No Wearer is saved in this test, so the server holds no watch for any IMEI typed here.
        val activity = submit("0000" + "9999999999" + "5")
        val layout = activity.findViewById<TextInputLayout>(R.id.imei_input_layout)
        idleUntil { layout.error != null }

        assertNotNull(layout.error)
        assertEquals(R.id.enterImeiFragment, destination(activity))
    }
}

/*
 * Drives the app's settings menu under Robolectric. Each test signs a user in through Journey,
 * launches the main screen and taps its toolbar to follow into SettingsAppActivity, then checks
 * what the menu's rows start or show. openMenu waits until the user's name is filled in, so every
 * test acts on a menu whose user data has loaded. Started activities are read from the activity
 * shadow's queue, and each nextStartedActivity call removes the intent it returns, so the order of
 * clicks and reads matters.
 */
package com.obvivel.momo.settingsapp

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.geofences.GeofenceActivity
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.userprofile.UserProfileActivity
import com.obvivel.momo.usersettings.UserSettingsActivity
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app settings menu opened from the main screen's toolbar: its rows and log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsJourneyTest {

    /**
     * Needs a signed-in user first. The wait ends only once the user-name label is non-empty, so a
     * menu that never loads its user keeps this helper polling.
     */
    private fun openMenu(): SettingsAppActivity {
        val main = Journey.launch()
        Journey.tap(main.binding.toolbarOpen)
        val menu: SettingsAppActivity = Journey.follow(main)
        Journey.idleUntil { !menu.findViewById<TextView>(R.id.settings_app_user_name).text.isNullOrEmpty() }
        return menu
    }

    @Test
    fun eachRowOpensItsScreen() {
        Journey.signIn()
        val menu = openMenu()
        // Maps each row's view id to the activity class its click is expected to start.
        val rows = mapOf(
            R.id.settings_app_row_add_watch to AddFirstMomoActivity::class.java,
            R.id.settings_app_row_sim to SimActivity::class.java,
            R.id.settings_app_row_user_settings to UserSettingsActivity::class.java,
            R.id.settings_app_row_profile to UserProfileActivity::class.java,
            R.id.settings_app_row_geofences to GeofenceActivity::class.java
        )
        // Each click queues one started intent, and the read right after it removes that intent,
        // so the next row's check sees only its own. If a row started nothing, the result would be
        // null and the component access would fail the test.
        rows.forEach { (row, screen) ->
            menu.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        // The terms row is checked by the intent's data string rather than its component, because
        // it opens an address instead of one of the app's screens.
        menu.findViewById<View>(R.id.settings_app_row_terms).performClick()
        assertEquals("https://watchapp.example/terms-and-conditions", shadowOf(menu).nextStartedActivity.dataString)
    }

    @Test
    fun linkedWatchesListsTheUsersWatches() {
        val user = Journey.signIn()
        // Two watches are linked to the same user, so the list must show exactly two rows.
        Journey.linkWatch(user, firstName = "Leo")
        Journey.linkWatch(user, firstName = "Mia")
        val menu = openMenu()
        menu.findViewById<View>(R.id.settings_app_row_linked_watches).performClick()
        // The list is looked up on every poll because it does not exist until the linked-watches
        // view appears; a missing list counts as zero children.
        Journey.idleUntil { (menu.findViewById<RecyclerView>(R.id.linked_watches_list)?.childCount ?: 0) == 2 }
        val list = menu.findViewById<RecyclerView>(R.id.linked_watches_list)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.choose_wearer_name).text.toString() }
        // Compared as sets, so the order of the two rows is not part of the check.
        assertEquals(setOf("Leo", "Mia"), names.toSet())
    }

    @Test
    fun logOutReturnsToDispatch() {
        Journey.signIn()
        val menu = openMenu()
        // Empties the queue of started intents, so the later dispatch check reads only what the
        // log-out confirmation starts.
        while (shadowOf(menu).nextStartedActivity != null) Unit // the permission request of the menu's start
        menu.findViewById<View>(R.id.settings_app_row_logout).performClick()
        Journey.idleUntil { menu.supportFragmentManager.findFragmentByTag("Logout") != null }
        // The confirmation is a DialogFragment tagged "Logout"; its dialog is cast to AlertDialog
        // so that the positive button can be clicked directly.
        val dialog = (menu.supportFragmentManager.findFragmentByTag("Logout") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent in the queue, so the next line can still remove and check it.
        Journey.idleUntil { shadowOf(menu).peekNextStartedActivity() != null }
        assertEquals(DispatchActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        // Confirming log out also clears Parse's current user, not only the screen.
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun theLogOutQuestionShowingWhenTheScreenIsRecreatedClosesAndTheUserStays() {
        Journey.signIn()
        val menu = openMenu()
        menu.findViewById<View>(R.id.settings_app_row_logout).performClick()
        Journey.idleUntil { menu.supportFragmentManager.findFragmentByTag("Logout") != null }

        // The phone turns while the question is open: the menu and its dialog are made again.
        menu.recreate()
        // Runs the work queued on the main looper, so the recreated activity and any restored
        // dialog exist before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation no dialog is showing and the user is still signed in. Recreating the
        // screen closes the question without counting as a confirmation.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertNotNull(ParseUser.getCurrentUser())
    }
}

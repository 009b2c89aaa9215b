/*
 * Drives the add-first-watch flow end to end through the Journey helpers. A signed-in user with no
 * watches opens the flow from the main screen, types an IMEI and steps through the nav graph, and
 * the tests then read the local Parse store to check what was saved. Each step waits for both the
 * expected nav destination and the view it will touch, because fragment transitions and server
 * calls finish asynchronously on the main looper. The three tests cover a free watch being linked
 * and named, a watch that already has a user in charge, and back navigation between two steps.
 */
package com.obvivel.momo.addfirstwatch

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchcontacts.model.Contact
import com.obvivel.momo.models.WatchUser
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding the first watch as a user does it: the main screen's add-watch button, the IMEI typed, the steps, finish. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // the phone screen that the journey taps on
class AddFirstWatchJourneyTest {

    private fun destination(activity: AddFirstMomoActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_add_first_watch) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Waits until the graph is at [at] and the view exists before tapping. Several steps share an
     * id such as button_next, so a tap made before the transition would land on the previous
     * step's button.
     */
    private fun tap(activity: AddFirstMomoActivity, at: Int, id: Int) {
        Journey.idleUntil { destination(activity) == at && activity.findViewById<View>(id) != null }
        Journey.tap(activity.findViewById(id))
    }

    private fun type(activity: AddFirstMomoActivity, id: Int, text: String) =
        activity.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /** Main screen -> add watch -> a free watch's IMEI -> the tools step, up to the first contact's form. */
    private fun openFirstContact(): AddFirstMomoActivity {
        // A free watch with no userInCharge; its deviceId is the ten digits in the middle of the
        // IMEI typed below.
        Wearer().apply { deviceId = "1234567890"; put("model", 1); save() }
        val main = Journey.launch()
        // Waiting for the empty-wearers layout means the main screen has finished loading its
        // (empty) list before the add button is tapped.
        Journey.idleUntil { main.binding.noWearersLayout.visibility == View.VISIBLE }
        main.binding.buttonAddWatch.performClick()
        val add: AddFirstMomoActivity = Journey.follow(main)

        Journey.idleUntil { add.findViewById<View>(R.id.imei_input_layout) != null }
        type(add, R.id.imei_input_layout, "0000" + "1234567890" + "5")
        add.findViewById<View>(R.id.button_next).performClick()
        // The IMEI step moves on to the tools step, and its next button is tapped only once that
        // step is showing.
        tap(add, R.id.needToolsFragment, R.id.button_next)

        // Waiting for til_name means the contact form is inflated before the caller types into it.
        Journey.idleUntil { destination(add) == R.id.firstContactFragment && add.findViewById<View>(R.id.til_name) != null }
        return add
    }

    @Test
    fun aWatchIsLinkedByItsImeiNamedAndTheMainScreenShowsIt() {
        val user = Journey.signIn()
        val add = openFirstContact()
        // The first and last names are typed into separate fields, and the assertion below expects
        // them stored as one name joined by a space ("Ana Díaz").
        type(add, R.id.til_name, "Ana"); type(add, R.id.til_lastname, "Díaz"); type(add, R.id.til_user_phone, "912345678")
        tap(add, R.id.firstContactFragment, R.id.button_next)

        // phone_layout is waited on as the sign that the kid profile's view is inflated; only the
        // name field is filled before next is tapped.
        Journey.idleUntil { destination(add) == R.id.kidProfileFragment && add.findViewById<View>(R.id.phone_layout) != null }
        type(add, R.id.name_layout, "Leo")
        add.findViewById<View>(R.id.button_next).performClick()
        Journey.idleUntil { destination(add) == R.id.finishFragment }
        tap(add, R.id.finishFragment, R.id.button_finish)

        // single() fails if the flow created a second Wearer instead of completing the one saved
        // in openFirstContact.
        val wearer = ParseQuery.getQuery(Wearer::class.java).find().single()
        assertEquals("Leo", wearer.firstName)
        val contact = ParseQuery.getQuery(Contact::class.java).find().single()
        assertEquals(listOf("Ana Díaz", "912345678", wearer.objectId), listOf(contact.name, contact.phone, contact.watch?.objectId))
        // Finishing starts DispatchActivity, which in turn starts MainActivity; that screen must
        // then list exactly one watch card.
        val back: MainActivity = Journey.follow(Journey.follow<DispatchActivity>(add))
        Journey.idleUntil { back.binding.wearersRecyclerView.childCount > 0 }
        assertEquals(1, back.binding.wearersRecyclerView.childCount)
    }

    @Test
    fun aWatchWithAnAdminAsksTheAdminForAccess() {
        Journey.signIn()
        // A second account becomes the watch's userInCharge. Its signUp makes it the current user,
        // so logIn switches back to the account "ana" before the main screen launches.
        val admin = ParseUser().apply { username = "leo-dad"; setPassword("secret") }.also { it.signUp() }
        Wearer().apply { deviceId = "1234567890"; put("model", 1); userInCharge = admin; save() }
        val user = ParseUser.logIn("ana", "secret")
        val main = Journey.launch()
        Journey.idleUntil { main.binding.noWearersLayout.visibility == View.VISIBLE }
        main.binding.buttonAddWatch.performClick()
        val add: AddFirstMomoActivity = Journey.follow(main)
        Journey.idleUntil { add.findViewById<View>(R.id.imei_input_layout) != null }
        type(add, R.id.imei_input_layout, "0000" + "1234567890" + "5")
        add.findViewById<View>(R.id.button_next).performClick()
        // With a user already in charge, the IMEI step leads to the has-admin step instead of the
        // tools step.
        Journey.idleUntil { destination(add) == R.id.hasAdminFragment }

        assertEquals(R.id.hasAdminFragment, destination(add))
        // The access request is expected as exactly one WatchUser row for the signed-in user, with
        // active set to false.
        val link = ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", user).find().single()
        assertEquals(false, link.active)
    }

    /** Back from the kid profile returns to the first contact, which stays open for another look. */
    @Test
    fun backFromTheKidProfileStaysOnTheFirstContact() {
        Journey.signIn()
        val add = openFirstContact()
        type(add, R.id.til_name, "Ana"); type(add, R.id.til_user_phone, "912345678")
        tap(add, R.id.firstContactFragment, R.id.button_next)
        Journey.idleUntil { destination(add) == R.id.kidProfileFragment }

        // Back goes through the activity's dispatcher as the system back key would, and the idle
        // lets the navigation pop run before the destination is read.
        add.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.firstContactFragment, destination(add))
    }
}

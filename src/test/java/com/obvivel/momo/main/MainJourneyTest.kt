/*
 * Robolectric journeys from a signed-in launch into MainActivity. openCard links one watch, grants
 * its permissions, launches and returns the first watch card. The tests press that card's actions
 * and check the WatchCommand, Feedback and NPSReport objects stored on the LocalServer. They also
 * check the started intents and shown dialogs. openSurvey and report cover the NPS survey:
 * openSurvey stores a scheduler that is already due, and report waits for the matching NPSReport.
 */
package com.obvivel.momo.main

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.chat.presentation.activity.ChatListActivity
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.models.NPSScheduler
import com.obvivel.momo.nps.NPSDialog
import com.obvivel.momo.watchrequests.model.UserPermission
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen reached from the launcher: card actions, the disconnected-watch help and the app feedback. */
@RunWith(RobolectricTestRunner::class)
class MainJourneyTest {

    /** Signs in with one connected watch and opens the app; returns the first card's view. */
    private fun openCard(connected: Boolean = true): Pair<MainActivity, View> {
        val user = Journey.signIn()
        // The phone is what the call test dials and the location is what directions uses. A
        // lastTKQ of now is set only when connected is true, and without it the disconnected card
        // appears.
        Journey.linkWatch(user).apply {
            phone = "600111222"; lastKnownLocation = ParseGeoPoint(40.4168, -3.7038); put("successfulFirstInteraction", true)
            if (connected) put("lastTKQ", Date()); save()
        }
        // The first UserPermission row turns on call and messages, the two card actions these
        // tests press.
        ParseQuery.getQuery(UserPermission::class.java).first.apply { call = true; messages = true; save() }
        val main = Journey.launch()
        val cards: RecyclerView = main.binding.wearersRecyclerView
        // Cards bind asynchronously, so the first child exists only after this wait.
        Journey.idleUntil { cards.childCount > 0 }
        return main to cards.getChildAt(0)
    }

    @Test
    fun locateSendsTheWatchCommand() {
        val (_, card) = openCard()
        card.findViewById<View>(R.id.button_action_location).performClick()
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("WatchCommand").count() > 0 }
        // The location button stores one WatchCommand whose command field is sendCR.
        assertEquals("sendCR", ParseQuery.getQuery<ParseObject>("WatchCommand").first.getString("command"))
    }

    @Test
    fun callChoosesThePhoneAndCallsTheWatch() {
        val (main, card) = openCard()
        // CALL_PHONE is granted up front so the call goes out without a permission prompt.
        shadowOf(main.application as Application).grantPermissions(Manifest.permission.CALL_PHONE)
        // The expected tel URI is built from the same string resource with the watch's phone.
        val call = Intent(Intent.ACTION_CALL, Uri.parse(main.getString(R.string.uri_call, "600111222")))
        val dialer = ComponentName("dialer", "dialer.Dialer")
        shadowOf(main.packageManager).addActivityIfNotPresent(dialer)
        // A made-up dialer registered for ACTION_CALL on tel URIs lets the call intent resolve to
        // an activity.
        shadowOf(main.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_CALL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        card.findViewById<View>(R.id.button_action_call).performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // The chooser's first row is the watch's phone, and picking it starts the call intent.
        chooser.listView.performItemClick(null, 0, 0)
        assertEquals(call.data, shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun chatAndDirectionsOpenTheirScreens() {
        val (main, card) = openCard()
        card.findViewById<View>(R.id.button_action_message).performClick()
        assertEquals(ChatListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        card.findViewById<View>(R.id.button_action_directions).performClick()
        // Directions are sent to the Google Maps package rather than to an in-app screen.
        assertEquals("com.google.android.apps.maps", shadowOf(main).nextStartedActivity.`package`)
    }

    @Test
    fun aDisconnectedWatchLeadsToTheHelpPage() {
        val (main, _) = openCard(connected = false)
        Journey.idleUntil { main.binding.disconnectedCard.visibility == View.VISIBLE }
        main.binding.disconnectedCardButton.performClick()
        val help: DisconnectionActivity = Journey.follow(main)
        val text = { id: Int -> help.findViewById<TextView>(id).text.toString() }
        // The help page shows five reasons, each a title and a description, filled in order 1 to
        // 5.
        assertEquals((1..5).map { "Reason $it" }, listOf(R.id.reason_1_title, R.id.reason_2_title, R.id.reason_3_title, R.id.reason_4_title, R.id.reason_5_title).map(text))
        assertEquals((1..5).map { "Reason $it description" }, listOf(R.id.reason_1_description, R.id.reason_2_description, R.id.reason_3_description, R.id.reason_4_description, R.id.reason_5_description).map(text))
        help.findViewById<View>(R.id.button_contact_us).performClick()
        // Contact us opens a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(help).nextStartedActivity.action)
    }

    @Test
    fun badFeelingSendsWrittenFeedback() {
        Journey.signIn()
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        Journey.idleUntil { shadowOf(dispatch).peekNextStartedActivity() != null }
        // MainActivity is started with the intent the launcher produced, so it sees the same
        // extras as a real launch.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(dispatch).nextStartedActivity).setup()
        Journey.idleUntil { controller.get().reviewCheckPending }
        // After the review check is pending, pausing and resuming brings up the feeling dialog.
        controller.pause().resume()
        val feeling = ShadowDialog.getLatestDialog()
        feeling.findViewById<View>(R.id.button_bad).performClick()
        val form = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick() // nothing written yet: the form stays, nothing is sent
        // The condition never holds, so this runs the looper for the whole 500 ms, giving a send
        // time to happen before the checks.
        Journey.idleUntil(500L) { false }
        assertEquals(true, form.isShowing)
        assertEquals(0, ParseQuery.getQuery<ParseObject>("Feedback").count())
        form.findViewById<EditText>(R.id.dialog_rating_feedback)!!.setText("The map is slow")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("Feedback").count() > 0 }
        // Once text is written, the same button stores a Feedback object holding it.
        assertEquals("The map is slow", ParseQuery.getQuery<ParseObject>("Feedback").first.getString("feedback"))
    }

    /** Signs in with a survey due and opens the app; returns the main screen, the scheduler and the survey. */
    private fun openSurvey(): Triple<MainActivity, NPSScheduler, NPSDialog> {
        val user = Journey.signIn()
        // A start date one minute in the past makes the survey due at launch.
        val scheduler = NPSScheduler().apply { this.user = user; startDate = Date(System.currentTimeMillis() - 60_000L); save() }
        val main = Journey.launch()
        Journey.idleUntil { main.supportFragmentManager.findFragmentByTag("NPSDialog") != null }
        return Triple(main, scheduler, main.supportFragmentManager.findFragmentByTag("NPSDialog") as NPSDialog)
    }

    private fun report(scheduler: NPSScheduler): ParseObject? {
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("NPSReport").count() > 0 }
        // Reports are filtered by this scheduler's id; singleOrNull gives null when there are none
        // or more than one.
        return ParseQuery.getQuery<ParseObject>("NPSReport").whereEqualTo("schedulerId", scheduler.objectId).find().singleOrNull()
    }

    @Test
    fun theDailyNpsSurveyTakesAScore() {
        val (main, scheduler, survey) = openSurvey()
        val grid = survey.binding.scoreGrid
        // The grid holds 10 score buttons, and the one at index 8 gives score 9, as the next wait
        // checks.
        Journey.idleUntil { grid.childCount == 10 }
        Journey.tap(grid.getChildAt(8).findViewById(R.id.score_button))
        Journey.idleUntil { survey.score == 9 }
        survey.binding.commentInput.setText("Muy útil")
        assertEquals(main.getString(R.string.button_send), survey.binding.submitButton.text.toString())
        Journey.tap(survey.binding.submitButton)
        Journey.idleUntil { main.supportFragmentManager.findFragmentByTag("NPSSubmitDialog") != null }
        // A promoter's score asks for the Play review on a later check.
        assertEquals(true, main.reviewViewModel.repository.readState().npsPromoterFeedback)
        val report = report(scheduler)!!
        assertEquals(9, report.getInt("score"))
        assertEquals("Muy útil", report.getString("comment"))

        // The next day's launch finds no survey due.
        val prefs = main.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // 86_400_001 ms is one day plus 1 ms, so the stored last run lies more than a full day
        // back.
        val yesterday = System.currentTimeMillis() - 86_400_001L
        prefs.edit().putLong("lastExecutionTime", yesterday).commit()
        val nextDay = Journey.launch()
        // The new launch overwrites lastExecutionTime with a later time. The survey is already
        // answered, so no dialog shows.
        Journey.idleUntil { prefs.getLong("lastExecutionTime", 0) > yesterday }
        assertTrue(prefs.getLong("lastExecutionTime", 0) > yesterday)
        assertNull(nextDay.supportFragmentManager.findFragmentByTag("NPSDialog"))
    }

    @Test
    fun closingTheNpsSurveySendsTheRejection() {
        val (_, scheduler, survey) = openSurvey()
        survey.binding.closeButton.performClick()
        // Closing without a score stores a report with rejected=true.
        assertEquals(true, report(scheduler)!!.getBoolean("rejected"))
    }

    @Test
    fun theNumberSavedNoticeShowingWhenTheScreenIsRecreatedShowsOnce() {
        val user = Journey.signIn()
        // This watch has no phone set, so pressing call asks for a number instead of dialing.
        Journey.linkWatch(user).apply { put("successfulFirstInteraction", true); put("lastTKQ", Date()); save() }
        ParseQuery.getQuery(UserPermission::class.java).first.apply { call = true; save() }
        val main = Journey.launch()
        val cards: RecyclerView = main.binding.wearersRecyclerView
        Journey.idleUntil { cards.childCount > 0 }
        cards.getChildAt(0).findViewById<View>(R.id.button_action_call).performClick()
        Journey.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.findViewById<CountryCodePicker>(R.id.invalid_number_country_code_picker)!!.setCountryForNameCode("ES")
        ask.findViewById<EditText>(R.id.invalid_number_edit_text)!!.setText("600111222")
        // Confirming a Spanish code and number brings up the success notice, tracked by its
        // fragment tag.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Journey.idleUntil { main.supportFragmentManager.findFragmentByTag("Success add number dialog") != null }

        // The phone turns while the notice shows: the main screen and its dialog are made again.
        main.recreate()
        // Idling runs the recreation so the new screen and dialogs exist before counting.
        shadowOf(Looper.getMainLooper()).idle()
        // The new screen's observer shows the notice again; the one made again without its watch closes itself.
        val notice = main.getString(R.string.main_added_success_number_message, "Leo")
        // Exactly one showing dialog may carry the notice text; two would mean it was shown twice.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && (it as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == notice })
    }

    @Test
    fun withoutWatchesTheEmptyStateAddsOne() {
        Journey.signIn()
        val main = Journey.launch()
        // With no linked watches, the empty-state layout replaces the cards.
        Journey.idleUntil { main.binding.noWearersLayout.visibility == View.VISIBLE }
        Journey.tap(main.binding.buttonAddWatch)
        assertEquals(AddFirstMomoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}

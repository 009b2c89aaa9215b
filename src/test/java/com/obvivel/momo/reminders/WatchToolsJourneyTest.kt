/*
 * Robolectric journeys that reach three watch tools (reminders, lock hours and calendar events)
 * from the watch settings hub and check both the screen and the stored Parse objects. Every test
 * starts with hub(), which signs in, links a watch into the wearer field and opens the hub; the
 * query helpers stored(), periods() and events() read that wearer, so they only work after hub().
 * Data is often seeded straight into storage before the tool's row is clicked, so the opened
 * screen loads it. Saves are asynchronous, so each check first waits with Journey.idleUntil and
 * then asserts.
 */
package com.obvivel.momo.reminders

import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.calendarevent.CalendarEventActivity
import com.obvivel.momo.calendarevent.ui.CalendarEventEditFragment
import com.obvivel.momo.calendarevent.ui.CalendarEventListFragment
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.reminders.model.Reminder
import com.obvivel.momo.reminders.model.RemindersRepository
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment
import com.obvivel.momo.reminders.ui.RemindersListFragment
import com.obvivel.momo.watchlock.LockActivity
import com.obvivel.momo.watchlock.ui.EditSilenceTimeBottomSheet
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Reminders (row 15), lock hours (row 7) and calendar events (row 14), reached from the app's launcher. */
@RunWith(RobolectricTestRunner::class)
class WatchToolsJourneyTest {
    /**
     * Set only by hub(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var wearer: Wearer

    /**
     * The watch is linked before the app is launched, so it already exists when the launcher opens
     * the watch settings. Tests that need another kind of watch pass a different model.
     */
    private fun hub(model: Int = 6): WatchSettingsV2Activity {
        wearer = Journey.linkWatch(Journey.signIn(), model)
        return Journey.openWatchSettings(Journey.launch())
    }

    /** A row of [list] once it has been laid out. */
    private fun row(list: RecyclerView, position: Int = 0): View {
        // RecyclerView creates no child views until it is measured and laid out, so this waits for
        // the adapter to hold more than position items and then lays the list out at an exact 1080
        // by 1920 size. getChildAt indexes the laid-out children, not adapter positions; the two
        // agree only while every row up to position fits on that screen.
        Journey.idleUntil { (list.adapter?.itemCount ?: 0) > position }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(position)
    }

    /**
     * The first idle lets the dialog appear, so getLatestDialog returns it; the second runs
     * whatever work the positive click posted, such as a delete.
     */
    private fun confirm() {
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    // Reminders ------------------------------------------------------------------------------

    private fun reminders(): Pair<RemindersActivity, NavHostFragment> {
        // One reminder is seeded before its screen opens, so every reminders test starts with
        // exactly one stored and listed reminder. That is why later checks wait for two or three
        // stored reminders, or for single().
        val hub = hub()
        RemindersRepository().createReminder(wearer, "Homework", "17:00", listOf(1, 1, 1, 1, 1, 0, 0), "📚")
        hub.mBinding.itemReminders.root.performClick()
        val screen: RemindersActivity = Journey.follow(hub)
        val navHost = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return screen to navHost
    }

    /**
     * The navigation host sets its current destination as the primary navigation fragment, so this
     * returns the page now on screen, or null if none is set.
     */
    private fun shown(navHost: NavHostFragment): Fragment? = navHost.childFragmentManager.primaryNavigationFragment

    /**
     * Builds a fresh repository on each call and queries the reminders of the linked watch.
     */
    private fun stored() = RemindersRepository().getReminders(wearer)

    /** The time card's chooser: sets the dialog's pickers to [values] (hour, minute, ...), confirms it, then Accept. */
    private fun chooseTime(create: ReminderDetailsFragment, vararg values: Int): String {
        create.binding.reminderTime.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val pickers = if (values.size == 2) listOf(R.id.hours_picker, R.id.minutes_picker)
            else listOf(R.id.start_hour_picker, R.id.start_minute_picker, R.id.end_hour_picker, R.id.end_minute_picker)
        pickers.forEachIndexed { i, id -> dialog.findViewById<NumberPicker>(id).value = values[i] }
        dialog.findViewById<View>(if (values.size == 2) R.id.button_save else R.id.confirm_button).performClick()
        create.binding.buttonAccept.performClick()
        return create.binding.reminderTimeText.text.toString()
    }

    /**
     * A reminder with the task chip and a time range is created first, then one with no chip and a
     * single time. Each is checked in storage by its name.
     */
    @Test
    fun aReminderCreatedFromTheListIsSavedAndListed() {
        val (screen, navHost) = reminders()
        screen.findViewById<View>(R.id.button_add_reminder).performClick()
        ShadowLooper.idleMainLooper()
        val create = shown(navHost) as ReminderDetailsFragment
        Journey.tap(create.binding.taskChip)
        ShadowLooper.idleMainLooper()
        create.binding.messageInput.setText("Tidy the room")
        create.binding.buttonMonday.performClick()
        val range = chooseTime(create, 16, 0, 17, 15)
        assertTrue("16:00" in range && "17:15" in range)
        create.binding.buttonSave.performClick()
        // The seeded reminder plus the new one make two; waiting also for the list page means the
        // save has navigated back.
        Journey.idleUntil { shown(navHost) is RemindersListFragment && stored().size == 2 }
        val added = stored().single { it.name == "Tidy the room" }
        assertEquals(Reminder.TYPE_TASK, added.type)
        // The day list is indexed from Monday, so tapping only Monday sets index 0.
        assertEquals(listOf(1, 0, 0, 0, 0, 0, 0), added.days)
        assertEquals("16:00" to "17:15", added.from to added.to)
        val list = screen.findViewById<RecyclerView>(R.id.reminders_recycler_view)
        // The adapter can update after storage does, so its count is awaited on its own.
        Journey.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        screen.findViewById<View>(R.id.button_add_reminder).performClick()
        ShadowLooper.idleMainLooper()
        val alert = shown(navHost) as ReminderDetailsFragment
        alert.binding.messageInput.setText("Feed the cat")
        alert.binding.buttonWednesday.performClick()
        alert.binding.buttonFriday.performClick()
        assertTrue(chooseTime(alert, 7, 35).contains("07:35"))
        alert.binding.buttonSave.performClick()
        Journey.idleUntil { stored().size == 3 }
        val cat = stored().single { it.name == "Feed the cat" }
        // No chip was tapped, so the stored type is the alert type.
        assertEquals(Reminder.TYPE_ALERT, cat.type)
        // Wednesday and Friday map to indexes 2 and 4.
        assertEquals(listOf(0, 0, 1, 0, 1, 0, 0), cat.days)
        // With a single time, it is stored in the from field.
        assertEquals("07:35", cat.from)
    }

    @Test
    fun aReminderOpenedFromTheListIsEditedAndSaved() {
        val (screen, navHost) = reminders()
        val list = screen.findViewById<RecyclerView>(R.id.reminders_recycler_view)
        row(list).performClick()
        ShadowLooper.idleMainLooper()
        val edit = shown(navHost) as EditReminderDetailsFragment
        // The test waits until the form shows the stored name, so the new title replaces loaded
        // data instead of being typed before the load arrives.
        Journey.idleUntil { edit.binding.titleReminder.text.toString() == "Homework" }
        edit.binding.titleReminder.setText("Read a book")
        edit.binding.buttonAccept.performClick()
        // single() also proves the edit changed the one reminder instead of adding a second.
        Journey.idleUntil { shown(navHost) is RemindersListFragment && stored().single().name == "Read a book" }
        assertEquals("Read a book", stored().single().name)
    }

    @Test
    fun aReminderTurnedOffInTheListIsSaved() {
        val (screen, _) = reminders()
        val list = screen.findViewById<RecyclerView>(R.id.reminders_recycler_view)
        // The switch is a child of the first laid-out row; its click alone has to reach storage.
        row(list).findViewById<View>(R.id.switch_state_reminder).performClick()
        Journey.idleUntil { !stored().single().isActive }
        assertFalse(stored().single().isActive)
    }

    @Test
    fun aReminderDeletedAfterConfirmingIsGone() {
        val (screen, navHost) = reminders()
        row(screen.findViewById(R.id.reminders_recycler_view)).performClick()
        ShadowLooper.idleMainLooper()
        val edit = shown(navHost) as EditReminderDetailsFragment
        edit.binding.buttonDelete.performClick()
        // The delete click only opens a confirmation dialog, and nothing is removed until its
        // positive button is pressed.
        confirm()
        Journey.idleUntil { stored().isEmpty() }
        assertTrue(stored().isEmpty())
    }

    // Lock hours -----------------------------------------------------------------------------

    private fun periods(): List<ParseObject> = ParseQuery.getQuery<ParseObject>("SilenceTime").whereEqualTo("watch", wearer).find()

    /**
     * Adds a lock period through the bottom sheet and checks it in storage and in the activity's
     * adapter.
     */
    @Test
    fun aSilencePeriodAddedIsSavedAndListed() {
        val hub = hub()
        hub.mBinding.itemLockHours.root.performClick()
        val screen: LockActivity = Journey.follow(hub)
        // The add button is tapped only after LockActivity has loaded its wearer.
        Journey.idleUntil { screen.wearer != null }
        Journey.tap(screen.findViewById(R.id.button_add_silence_time))
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("EditSilenceTimeBottomSheet") as EditSilenceTimeBottomSheet
        // The sheet's times are set as fields, not through its pickers, so updateSaveState is
        // called by hand to let the sheet react to them before the save click.
        sheet.startHour = 8; sheet.startMinute = 0; sheet.endHour = 13; sheet.endMinute = 30
        sheet.updateSaveState()
        sheet.requireView().findViewById<View>(R.id.button_save_silence_time).performClick()
        Journey.idleUntil { periods().isNotEmpty() && screen.adapter.items.size == 1 }
        // Times are stored as zero-padded hours and minutes: 8 and 0 become 08:00, and 13 and 30
        // become 13:30.
        assertEquals("08:00", periods().single().getString("startTime"))
        assertEquals("13:30", periods().single().getString("endTime"))
        assertEquals(1, screen.adapter.items.size)
    }

    /**
     * One seeded period, on a watch model that shows period names, is renamed, switched off and
     * finally swiped away. Each step waits for storage before asserting.
     */
    @Test
    fun aSilencePeriodIsRenamedTurnedOffAndSwipedAway() {
        val hub = hub(model = 8) // Space 3 watches show the periods' names
        ParseObject("SilenceTime").apply {
            put("watch", wearer); put("startTime", "08:00"); put("endTime", "13:00"); put("active", true)
            put("daysOfWeek", listOf(1, 2, 3, 4, 5)); save()
        }
        hub.mBinding.itemLockHours.root.performClick()
        val screen: LockActivity = Journey.follow(hub)
        val list = screen.findViewById<RecyclerView>(R.id.silence_time_recycler_view)
        row(list).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("EditSilenceTimeBottomSheet") as EditSilenceTimeBottomSheet
        sheet.requireView().findViewById<android.widget.EditText>(R.id.input_silence_name).setText("School")
        sheet.requireView().findViewById<View>(R.id.button_save_silence_time).performClick()
        Journey.idleUntil { periods().single().getString("name") == "School" }
        assertEquals("School", periods().single().getString("name"))

        // The row is laid out again, since the rename may have rebound the list.
        row(list).findViewById<SwitchCompat>(R.id.switch_silence_time_active).performClick()
        Journey.idleUntil { !periods().single().getBoolean("active") }
        assertFalse(periods().single().getBoolean("active"))

        // A swipe hands the row to the list's swipe callback, which asks before deleting.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper attaches itself to the list as an item decoration, which is how the line
        // above finds it. Its callback sits in the private mCallback field and is read by
        // reflection. Calling onSwiped directly replaces a touch gesture with a left swipe of the
        // first row.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(row(list)), ItemTouchHelper.LEFT)
        confirm()
        Journey.idleUntil { periods().isEmpty() }
        assertTrue(periods().isEmpty())
    }

    // Calendar events ------------------------------------------------------------------------

    private fun events() = ParseQuery.getQuery<ParseObject>("CalendarEvent").whereEqualTo("watch", wearer).find()

    /**
     * A calendar event created from the list's add button is checked by name in storage and in the
     * first row of the list.
     */
    @Test
    fun aCalendarEventAddedIsSavedAndListed() {
        val hub = hub()
        hub.mBinding.itemCalendar.root.performClick()
        val screen: CalendarEventActivity = Journey.follow(hub)
        // The lambda reads the container on each call, because the fragment in it changes between
        // the list and the edit page.
        val shown = { screen.supportFragmentManager.findFragmentById(R.id.container) }
        screen.findViewById<View>(R.id.button_add_calendar_event).performClick()
        Journey.idleUntil { shown() is CalendarEventEditFragment }
        screen.findViewById<TextInputLayout>(R.id.til_calendar_event_name).editText!!.setText("Dentist")
        screen.findViewById<View>(R.id.button_save_calendar_event).performClick()
        // Waiting for the list page and the stored event together makes sure the save finished and
        // navigated back before the row is read.
        Journey.idleUntil { shown() is CalendarEventListFragment && events().isNotEmpty() }
        assertEquals("Dentist", events().single().getString("name"))
        val row = row(screen.findViewById(R.id.calendar_events_recycler))
        assertEquals("Dentist", row.findViewById<android.widget.TextView>(R.id.text_calendar_event_name).text.toString())
    }

    @Test
    fun aCalendarEventOpenedFromTheListIsEditedAndSaved() {
        val hub = hub()
        // The event is seeded with the current date before the screen opens, so the list loads it.
        ParseObject("CalendarEvent").apply { put("watch", wearer); put("name", "Dentist"); put("date", java.util.Date()); save() }
        hub.mBinding.itemCalendar.root.performClick()
        val screen: CalendarEventActivity = Journey.follow(hub)
        val shown = { screen.supportFragmentManager.findFragmentById(R.id.container) }
        row(screen.findViewById(R.id.calendar_events_recycler)).performClick()
        Journey.idleUntil { shown() is CalendarEventEditFragment }
        val name = screen.findViewById<TextInputLayout>(R.id.til_calendar_event_name).editText!!
        // The edit page opens filled with the stored name before it is changed.
        assertEquals("Dentist", name.text.toString())
        name.setText("Swimming")
        screen.findViewById<View>(R.id.button_save_calendar_event).performClick()
        Journey.idleUntil { events().single().getString("name") == "Swimming" }
        assertEquals("Swimming", events().single().getString("name"))
    }
}

/*
 * Walks from the watch settings hub into the watch's data screens. Each test seeds Parse rows for
 * a newly linked watch, then reads what the screen shows or what it stores. hub links a watch of
 * the given model and saves "1" as its settings timeZone before opening the hub; the Space4 steps
 * test matches this with GMT+1 date keys. texts flattens the visible TextViews of a view tree, so
 * assertions can search a list by content instead of by row position. heyMomo seeds the Hey Momo
 * screens through a callback, so the data is stored before the screen loads.
 */
package com.obvivel.momo.watchdata

import android.widget.TextView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.steps.StepsActivity
import com.obvivel.momo.steps.model.remote.Pedometer
import com.obvivel.momo.steps.model.remote.PedometerSteps
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.obvivel.momo.locationhistory.LocationHistoryActivity
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.obvivel.momo.installedapp.InstalledAppActivity
import com.obvivel.momo.installedapp.model.InstalledApp
import com.parse.ParseQuery
import android.view.ViewGroup
import com.obvivel.momo.lingo.model.LingoAbcLevel
import com.obvivel.momo.lingo.model.LingoGameSettings
import com.obvivel.momo.lingo.model.LingoSettings
import com.obvivel.momo.lingo.ui.LingoProgressActivity
import org.json.JSONObject
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import com.obvivel.momo.heymomohistory.HeyMomoHistoryActivity
import java.util.Date
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.androidplot.xy.XYPlot

/** The watch's data screens (steps, location history, installed apps, Lingo, Hey Momo) from the settings hub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // the phone screen that the journey taps on
class WatchDataJourneyTest {
    /**
     * Milliseconds in one day, used to date seeded rows a whole number of days back.
     */
    private val day = 86_400_000L

    private fun hub(model: Int): Pair<WatchSettingsV2Activity, com.obvivel.momo.models.Wearer> {
        val wearer = Journey.linkWatch(Journey.signIn(), model)
        // The time zone is saved on the watch's settings object before the hub opens, so the
        // screens can read it when they load.
        wearer.settings.apply { put("timeZone", "1"); save() }
        return Journey.openWatchSettings(Journey.launch()) to wearer
    }

    /** The texts that [view] shows, in layout order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun stepsShowTheWeekOfAnOlderWatch() {
        val (hub, wearer) = hub(5)
        val now = System.currentTimeMillis()
        // Only the rows from 1 and 3 days ago fall within the week: 800 + 2500 = 3300. The 4000
        // steps from 9 days ago are left out.
        for ((ago, steps) in listOf(1 to 800, 3 to 2500, 9 to 4000)) {
            Pedometer().apply { this.wearer = wearer; date = Date(now - ago * day); stepZero = 0; this.steps = steps; finalSteps = steps; save() }
        }
        hub.mBinding.itemSteps.root.performClick()
        val steps: StepsActivity = Journey.follow(hub)
        val weekly = steps.findViewById<TextView>(R.id.text_weekly_steps)
        Journey.idleUntil { weekly.text.isNotEmpty() }
        assertEquals("3300", weekly.text.toString())
        assertEquals("Leo", steps.findViewById<TextView>(R.id.text_watch_name).text.toString())
    }

    @Test
    fun stepsShownAgainOnReturnAreDrawnAsOneWeek() {
        val (hub, wearer) = hub(5)
        val now = System.currentTimeMillis()
        Pedometer().apply { this.wearer = wearer; date = Date(now - day); stepZero = 0; this.steps = 800; finalSteps = 800; save() }
        hub.mBinding.itemSteps.root.performClick()
        Journey.idleUntil { shadowOf(hub).peekNextStartedActivity() != null }
        // Built with its own controller, so the test can pause and resume this screen.
        val screen = Robolectric.buildActivity(StepsActivity::class.java, shadowOf(hub).nextStartedActivity).setup().visible()
        val weekly = screen.get().findViewById<TextView>(R.id.text_weekly_steps)
        Journey.idleUntil { weekly.text.isNotEmpty() }
        // The watch reports more steps while the user is away; back on the screen the week is drawn once.
        Pedometer().apply { this.wearer = wearer; date = Date(now - 3 * day); stepZero = 0; this.steps = 2500; finalSteps = 2500; save() }
        // Pausing and resuming reloads the data; the new 2500 row makes the week 800 + 2500 =
        // 3300.
        screen.pause().resume()
        Journey.idleUntil { weekly.text.toString() == "3300" }
        // A single series in the plot's registry shows that the reload replaced the week instead
        // of adding a second series.
        assertEquals(1, screen.get().findViewById<XYPlot>(R.id.plot).registry.size())
    }

    @Test
    fun stepsOfASpace4WatchCountItsDaysInItsTimeZoneWithTheLargestReportOfADay() {
        val (hub, wearer) = hub(9)
        // Date keys are formatted in GMT+1 to match the watch time zone "1" that hub saved, so
        // today and yesterday fall on the watch's own days.
        val keys = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("GMT+1") }
        val now = System.currentTimeMillis()
        // The watch reported today twice: only the larger count is the day's steps.
        for ((key, steps) in listOf(keys.format(Date(now)) to 300, keys.format(Date(now)) to 450, keys.format(Date(now - day)) to 1200, "2001-01-01" to 99)) {
            PedometerSteps().apply { this.wearer = wearer; dateKey = key; this.steps = steps; save() }
        }
        hub.mBinding.itemSteps.root.performClick()
        val steps: StepsActivity = Journey.follow(hub)
        val weekly = steps.findViewById<TextView>(R.id.text_weekly_steps)
        Journey.idleUntil { weekly.text.isNotEmpty() }
        // Today's two reports give max(300, 450) = 450 and yesterday gives 1200. The 2001 key is
        // outside the week, so the week is 450 + 1200 = 1650.
        assertEquals("1650", weekly.text.toString())
    }

    @Test
    fun locationHistoryLoadsTodaysPositionsAndPagesBackOneDay() {
        val (hub, wearer) = hub(6)
        // Positions are linked through the wearer's locationHistory relation, and the wearer is
        // saved afterwards so the relation itself is stored.
        val history = wearer.getRelation<ParseObject>("locationHistory")
        for (lat in listOf(40.41, 40.42)) {
            history.add(ParseObject("Location").apply { put("location", ParseGeoPoint(lat, -3.70)); save() })
        }
        wearer.save()
        hub.mBinding.itemLocationHistory.root.performClick()
        val screen: LocationHistoryActivity = Journey.follow(hub)
        val date = screen.findViewById<TextView>(R.id.text_date)
        // Today's positions are found; Google Play services' map never gets ready here, so the screen says it can't draw them.
        Journey.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.toast_error_loading_location_history), ShadowToast.getTextOfLatestToast())
        // The date label is kept so it can be compared after paging back.
        val today = date.text.toString()

        screen.findViewById<android.view.View>(R.id.button_previous).performClick()
        // Waiting for a second toast separates the answer for the previous day from the first one.
        Journey.idleUntil { ShadowToast.shownToastCount() == 2 }
        // Yesterday has no positions.
        assertEquals(screen.getString(R.string.toast_error_no_location_history_today), ShadowToast.getTextOfLatestToast())
        // The date label must have changed, which shows the page moved to another day.
        assertEquals(false, today == date.text.toString())
    }

    @Test
    fun anInstalledAppGetsADailyLimitAndIsBlocked() {
        val (hub, wearer) = hub(9)
        // Both apps are allowed and installed, so both rows are listed, with Music expected
        // second.
        for (name in listOf("Clock", "Music")) {
            InstalledApp().apply { watch = wearer; appName = name; packageName = "com.momo.$name"; allowed = true; installed = true; save() }
        }
        hub.mBinding.itemInstalledApps.root.performClick()
        val screen: InstalledAppActivity = Journey.follow(hub)
        val list = screen.findViewById<RecyclerView>(R.id.installed_app_list_recycler_view)
        Journey.idleUntil { list.childCount == 2 }
        assertEquals("Music", list.getChildAt(1).findViewById<TextView>(R.id.app_name).text.toString())

        // Tapping a row opens its detail with the limit and allow switches, shown for the same
        // app.
        list.getChildAt(1).performClick()
        Journey.idleUntil { screen.findViewById<MaterialSwitch>(R.id.limit_switch) != null }
        assertEquals("Music", screen.findViewById<TextView>(R.id.app_name).text.toString())
        // The limit switch is turned on before the limit card opens its picker.
        Journey.tap(screen.findViewById(R.id.limit_switch))
        Journey.tap(screen.findViewById(R.id.limit_card))
        Journey.idleUntil { screen.findViewById<NumberPicker>(R.id.limit_picker) != null }
        // Setting the picker value directly takes the place of scrolling it to 45 minutes.
        screen.findViewById<NumberPicker>(R.id.limit_picker).value = 45
        Journey.tap(screen.findViewById(R.id.save_button))

        // The query object is reused, and each read of first runs it again, so the polls see new
        // saves.
        val music = ParseQuery.getQuery(InstalledApp::class.java).whereEqualTo("appName", "Music")
        Journey.idleUntil { music.first.dailyMinutesLimit == 45 }
        assertEquals(45, music.first.dailyMinutesLimit)

        Journey.idleUntil { screen.findViewById<MaterialSwitch>(R.id.allow_switch) != null }
        // Turning the allow switch off and saving again must block the app while keeping the
        // 45-minute limit saved earlier.
        Journey.tap(screen.findViewById(R.id.allow_switch))
        Journey.tap(screen.findViewById(R.id.save_button))
        Journey.idleUntil { !music.first.allowed }
        assertEquals(false, music.first.allowed)
        assertEquals(45, music.first.dailyMinutesLimit)
    }

    @Test
    fun lingoShowsTheLevelsWithTheirWordsAndTheRecordsByDay() {
        val (hub, wearer) = hub(9)
        LingoSettings().apply { this.wearer = wearer; language = "es"; save() }
        // One level of three words in the same language as the wearer's Lingo settings, so its
        // card is listed.
        LingoAbcLevel().apply { put("language", "es"); put("unitLevel", 1); put("name", "Colores"); put("words", listOf("rojo", "azul", "verde")); save() }
        LingoGameSettings().apply {
            this.wearer = wearer
            // The game stats mark rojo as mastered and azul as not mastered; verde has no entry at
            // all.
            put("gameStats", JSONObject("""{"words":{"rojo":{"mastered":true,"date":2000},"azul":{"mastered":false,"date":1000}}}"""))
            save()
        }
        hub.mBinding.itemLingoProgress.root.performClick()
        val screen: LingoProgressActivity = Journey.follow(hub)
        val list = screen.findViewById<RecyclerView>(R.id.lingo_recycler_view)
        Journey.idleUntil { "Colores" in texts(list) }
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { "Colores" in texts(it) }
        // The card's progress starts with 1/3: one mastered word out of the level's three.
        assertEquals(true, texts(card).any { it.startsWith("1/3") })

        // The card opens on its mastered and learning words; a word not played yet is in neither.
        card.findViewById<View>(R.id.card_header).performClick()
        Journey.idleUntil { "azul" in texts(list) }
        // Filtering to the level's words keeps only word texts; verde must be in neither group.
        assertEquals(listOf("rojo", "azul"), texts(list).filter { it in listOf("rojo", "azul", "verde") })

        // The records tab replaces the level cards. Once Colores is gone the list shows words,
        // expected with rojo (date 2000) before azul (date 1000).
        list.findViewById<View>(R.id.tab_records).performClick()
        Journey.idleUntil { "Colores" !in texts(list) }
        assertEquals(listOf("rojo", "azul"), texts(list).filter { it in listOf("rojo", "azul", "verde") })
    }

    /** Stores what [store] gives for the Space4 watch, then opens Hey Momo and taps the menu card [card]. */
    private fun heyMomo(card: Int, store: (String) -> Unit): HeyMomoHistoryActivity {
        // A model 9 watch is linked, and store runs with its device id before the hub opens, so
        // the screen finds the rows on its first load.
        val wearer = Journey.linkWatch(Journey.signIn(), 9)
        store(wearer.deviceId!!)
        val hub = Journey.openWatchSettings(Journey.launch())
        hub.mBinding.itemHeymomoHistory.root.performClick()
        val screen: HeyMomoHistoryActivity = Journey.follow(hub)
        // The menu card may not be laid out yet, so the tap waits for it.
        Journey.idleUntil { screen.findViewById<View>(card) != null }
        Journey.tap(screen.findViewById(card))
        return screen
    }

    /**
     * Pairs are sorted by predicate, so the assertions do not depend on the order in which the
     * query returns rows.
     */
    private fun facts(deviceId: String) = ParseQuery.getQuery<ParseObject>("Fact").whereEqualTo("deviceId", deviceId).find()
        .map { it.getString("predicate") to it.getString("value") }.sortedBy { it.first }

    @Test
    fun heyMomoFactsAreAddedEditedAndDeleted() {
        // Set by the store callback, so later queries use the linked watch's device id.
        var deviceId = ""
        val screen = heyMomo(R.id.card_facts) { device ->
            deviceId = device
            for ((predicate, value) in listOf("best_friend" to "Ana", "pet_name" to "Rex")) {
                ParseObject("Fact").apply { put("deviceId", device); put("predicate", predicate); put("value", value); save() }
            }
        }
        val list = { screen.findViewById<RecyclerView>(R.id.recyclerView) }
        // A lambda, because the RecyclerView is looked up again each time and may be absent at
        // first.
        Journey.idleUntil { list()?.childCount == 2 }
        assertEquals(listOf("Ana", "Rex"), texts(list()).filter { it in listOf("Ana", "Rex") }.sorted())

        // Add a preset fact.
        screen.findViewById<View>(R.id.fab_add_fact).performClick()
        Journey.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.input_value) != null }
        var dialog = ShadowDialog.getLatestDialog()
        // The assertion below expects spinner position 1 to save the predicate favorite_color.
        dialog.findViewById<Spinner>(R.id.spinner_fact_type).setSelection(1)
        dialog.findViewById<EditText>(R.id.input_value).setText("green")
        dialog.findViewById<View>(R.id.button_save).performClick()
        Journey.idleUntil { facts(deviceId).size == 3 }
        assertEquals(listOf("best_friend" to "Ana", "favorite_color" to "green", "pet_name" to "Rex"), facts(deviceId))

        // Edit the custom one: it opens on its own type and value.
        Journey.idleUntil { list().childCount == 3 }
        // Rows are found by their text and not by index, so the test does not depend on the list's
        // order.
        val anaRow = (0 until list().childCount).map { list().getChildAt(it) }.first { "Ana" in texts(it) }
        anaRow.findViewById<View>(R.id.button_edit).performClick()
        // Waits for a new dialog instance, so the edit dialog is not mistaken for the add dialog.
        Journey.idleUntil { ShadowDialog.getLatestDialog() !== dialog }
        dialog = ShadowDialog.getLatestDialog()
        // The custom fact opens with its own predicate in the custom-type field.
        assertEquals("best_friend", dialog.findViewById<EditText>(R.id.input_custom_fact_type).text.toString())
        dialog.findViewById<EditText>(R.id.input_value).setText("Bea")
        dialog.findViewById<View>(R.id.button_save).performClick()
        Journey.idleUntil { facts(deviceId).contains("best_friend" to "Bea") }

        // Delete with the confirmation.
        Journey.idleUntil { "Bea" in texts(list()) }
        val rexRow = (0 until list().childCount).map { list().getChildAt(it) }.first { "Rex" in texts(it) }
        rexRow.findViewById<View>(R.id.button_delete).performClick()
        // The delete asks for confirmation first; only the alert's positive button removes Rex.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Journey.idleUntil { facts(deviceId).size == 2 }
        assertEquals(listOf("best_friend" to "Bea", "favorite_color" to "green"), facts(deviceId))
    }

    @Test
    fun heyMomoHistoryListsTheQuestionsAskedToTheWatch() {
        val screen = heyMomo(R.id.card_history) { device ->
            for ((id, question) in listOf(device to "How far is the moon?", "another-watch" to "Who are you?")) {
                ParseObject("HeyMomoHistory").apply { put("deviceId", id); put("question", question); put("answer", "Far."); save() }
            }
        }
        // Only the question stored for this watch's device id may be listed, so the list settles
        // at one row.
        Journey.idleUntil { screen.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 1 }
        val shown = texts(screen.findViewById(R.id.recyclerView))
        assertEquals(true, "How far is the moon?" in shown)
        assertEquals(false, "Who are you?" in shown)
    }
}

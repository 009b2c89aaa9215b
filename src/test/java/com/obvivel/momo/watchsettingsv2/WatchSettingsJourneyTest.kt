/*
 * Drives the watch settings hub end to end under Robolectric: each test signs in, links a watch
 * through the Journey helpers, opens the hub from the launcher, taps a row, and then polls the
 * Parse store for the expected WatchSettings field, WatchCommand row or link change. The helpers
 * share one flow. hub builds the starting state. dialog flushes the main looper and finds a
 * DialogFragment by tag. save presses its positive button. settings and commands re-query the
 * store, so checks read persisted data rather than objects held in memory. Each Journey.idleUntil
 * wait is followed by an assert that repeats the same check, and that assert is what fails the
 * test.
 */
package com.obvivel.momo.watchsettingsv2

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.batterysave.BatterySaveActivity
import com.obvivel.momo.dialpad.DialPadActivity
import com.obvivel.momo.gpsmode.GPSModeActivity
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchinfo.WatchInfoActivity
import com.obvivel.momo.watchprofile.WatchProfileActivity
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.obvivel.momo.watchsettingsv2.ui.dialogs.RemoveAdminErrorV2Dialog
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.LanguageOptions
import unnamed.TimeZoneOption

/** The watch settings hub and its device settings, reached from the app's launcher as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class WatchSettingsJourneyTest {

    /**
     * Defaults to model 6, whose header the first test expects to read "Space 2". The watch is
     * linked and saved before the hub opens, and the activity is returned with its wearer so tests
     * can query the store afterwards.
     */
    private fun hub(model: Int = 6): Pair<WatchSettingsV2Activity, Wearer> {
        val wearer = Journey.linkWatch(Journey.signIn(), model)
        // The phone number is saved before the hub is launched, because the header test expects to
        // see it as soon as the screen opens.
        wearer.phone = "+56911112222"; wearer.save()
        return Journey.openWatchSettings(Journey.launch()) to wearer
    }

    /**
     * Fetches the settings by objectId from the store, so assertions see what was actually saved
     * and not the wearer's cached settings object.
     */
    private fun settings(wearer: Wearer): WatchSettings =
        ParseQuery.getQuery(WatchSettings::class.java).get(wearer.settings.objectId)

    /**
     * Matches WatchCommand rows by their command field; tests then expect exactly one, so a
     * duplicate send would fail them.
     */
    private fun commands(name: String) = ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", name).find()

    /**
     * Idling first lets the fragment transaction posted by the click commit; without it
     * findFragmentByTag returns null and the cast throws. The tag must equal the one the hub uses,
     * such as "Turn off".
     */
    private fun dialog(hub: WatchSettingsV2Activity, tag: String): DialogFragment {
        ShadowLooper.idleMainLooper()
        return hub.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Idling after the click runs the work the button handler posted, before the test starts
     * polling the store.
     */
    private fun save(fragment: DialogFragment) {
        (fragment.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theHeaderShowsTheWatchAndItsAclIsSetUp() {
        val (hub, wearer) = hub()
        assertEquals("ID: " + wearer.imei(), hub.mBinding.watchIdTextview.text.toString())
        assertEquals("+56911112222", hub.mBinding.phoneNumberTextview.text.toString())
        assertEquals("Space 2", hub.mBinding.watchModelTextview.text.toString())
        // A non-null setupState marks the end of the hub's setup; only after that is the activity
        // indicator expected to be gone.
        Journey.idleUntil { hub.getViewModel().setupState.value != null }
        ShadowLooper.idleMainLooper()
        assertNull(hub.supportFragmentManager.findFragmentByTag("ActivityIndicatorDialogFragment"))
        // The ACL is written in the background, so the test polls the stored wearer rather than
        // the local object.
        Journey.idleUntil { ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).has("ACL") }
        assertTrue(ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).has("ACL"))
    }

    @Test
    fun findWatchSendsTheCommand() {
        val (hub, _) = hub()
        // Find watch sends its command straight from the card, with no confirmation dialog.
        hub.mBinding.firstRestrictedSection.cardRoot.performClick()
        Journey.idleUntil { commands("wFind").isNotEmpty() }
        assertEquals(1, commands("wFind").size)
    }

    @Test
    fun powerOffAsksFirstThenSendsTheCommand() {
        val (hub, _) = hub()
        hub.mBinding.thirdRestrictedSection.cardView.performClick()
        // Power off first shows the "Turn off" confirmation, and wPowerOff is expected only after
        // its positive button.
        save(dialog(hub, "Turn off"))
        Journey.idleUntil { commands("wPowerOff").isNotEmpty() }
        assertEquals(1, commands("wPowerOff").size)
    }

    @Test
    fun removingTheWatchUnlinksIt() {
        val (hub, wearer) = hub()
        hub.mBinding.itemRemoveWatch.root.performClick()
        save(dialog(hub, "Remove wearer"))
        // Kept as a lambda so that every poll runs the query again.
        val links = { ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { links().isEmpty() }
        assertTrue(links().isEmpty())
    }

    @Test
    fun theAdminCannotRemoveAWatchThatOthersStillUse() {
        val user = Journey.signIn()
        val wearer = Journey.linkWatch(user)
        // Signing up leaves the new user as Parse's current user, so the next line logs the first
        // account back in before the hub opens.
        val other = ParseUser().apply { username = "bea"; email = "bea@example.com"; setPassword("secret"); signUp() }
        WatchUser().apply { this.user = other; watch = wearer; active = true; save() }
        ParseUser.logIn("ana", "secret")
        val hub = Journey.openWatchSettings(Journey.launch())
        hub.mBinding.itemRemoveWatch.root.performClick()
        save(dialog(hub, "Remove wearer"))
        Journey.idleUntil { hub.supportFragmentManager.fragments.any { it is RemoveAdminErrorV2Dialog } }
        assertTrue(hub.supportFragmentManager.fragments.any { it is RemoveAdminErrorV2Dialog })
        // Both links remain: the admin's link from linkWatch and the second user's link added
        // above.
        assertEquals(2, ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("watch", wearer).find().size)
    }

    @Test
    fun aChosenSoundModeIsSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.itemSound.root.performClick()
        val sound = dialog(hub, "Set sound")
        // Checking the silence button is expected to store soundMode 4 once the dialog is saved.
        sound.dialog!!.findViewById<RadioGroup>(R.id.radio_group).check(R.id.radio_button_silence)
        save(sound)
        Journey.idleUntil { settings(wearer).getInt("soundMode") == 4 }
        assertEquals(4, settings(wearer).getInt("soundMode"))
    }

    @Test
    fun autoAnswerTurnedOnIsSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.secondRestrictedSection.cardView.performClick()
        val autoAnswer = dialog(hub, "Auto answer")
        // One click turns the switch on, so the test relies on auto answer starting off.
        autoAnswer.dialog!!.findViewById<MaterialSwitch>(R.id.switch_auto_answer).performClick()
        save(autoAnswer)
        Journey.idleUntil { settings(wearer).getBoolean("autoAnswer") }
        assertTrue(settings(wearer).getBoolean("autoAnswer"))
    }

    @Test
    fun aTimeZoneAndTwelveHourClockAreSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.itemTimeTimezone.root.performClick()
        val time = dialog(hub, "Set time")
        time.dialog!!.findViewById<RadioGroup>(R.id.radio_group).check(R.id.radio_button_12_hours)
        // Spinner selection callbacks are posted, so the looper is idled before saving. Index 2 is
        // checked against TimeZoneOption.list()[2], which means the spinner must list zones in
        // that order.
        time.dialog!!.findViewById<AppCompatSpinner>(R.id.spinner_time_zone).setSelection(2)
        ShadowLooper.idleMainLooper()
        save(time)
        Journey.idleUntil { settings(wearer).has("timeZone") }
        assertTrue(settings(wearer).getBoolean("amPm"))
        assertEquals(TimeZoneOption.list()[2].settingValue, settings(wearer).getString("timeZone"))
    }

    @Test
    fun aChosenLanguageIsSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.itemLanguage.root.performClick()
        val language = dialog(hub, "Set language")
        // The language dialog holds a single ListView, found by walking the whole decor view;
        // single() fails if there are none or several.
        val list = all(language.dialog!!.window!!.decorView).filterIsInstance<ListView>().single()
        shadowOf(list).performItemClick(1)
        save(language)
        Journey.idleUntil { settings(wearer).has("language") }
        // The options depend on the watch model, and index 1 matches the row that was clicked.
        assertEquals(LanguageOptions.getLanguages(wearer.model)[1].code, settings(wearer).getString("language"))
    }

    @Test
    fun aCancelledLanguageIsNotSavedWithTheTime() {
        val (hub, wearer) = hub()
        hub.mBinding.itemLanguage.root.performClick()
        val language = dialog(hub, "Set language")
        val list = all(language.dialog!!.window!!.decorView).filterIsInstance<ListView>().single()
        shadowOf(list).performItemClick(1)
        (language.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        hub.mBinding.itemTimeTimezone.root.performClick()
        val time = dialog(hub, "Set time")
        time.dialog!!.findViewById<RadioGroup>(R.id.radio_group).check(R.id.radio_button_12_hours)
        save(time)
        Journey.idleUntil { settings(wearer).getBoolean("amPm") }
        assertTrue(settings(wearer).getBoolean("amPm"))
        assertNull(settings(wearer).getString("language"))
    }

    @Test
    fun batterySavingTurnedOnIsSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.itemBatterySaving.root.performClick()
        val screen: BatterySaveActivity = Journey.follow(hub)
        // Waits until the screen has loaded an unchecked switch and an update state, so that the
        // click turns saving on from a known off state.
        Journey.idleUntil { !screen.batterySwitch.isChecked && screen.viewModel.value.updateState.value != null }
        screen.batterySwitch.performClick()
        Journey.idleUntil { settings(wearer).batterySaveEnabled }
        assertTrue(settings(wearer).batterySaveEnabled)
    }

    @Test
    fun theDialPadTurnedOnIsSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.itemDialpad.root.performClick()
        val screen: DialPadActivity = Journey.follow(hub)
        // The checkbox is clicked only after the wearer data has loaded, so a late load cannot
        // undo the click.
        Journey.idleUntil { screen.viewModel.value.wearerState.value?.data != null }
        screen.checkBox.performClick()
        Journey.idleUntil { settings(wearer).dialpadEnabled }
        assertTrue(settings(wearer).dialpadEnabled)
    }

    @Test
    fun aChosenGpsModeIsSaved() {
        val (hub, wearer) = hub()
        hub.mBinding.itemGpsSettings.root.performClick()
        val screen: GPSModeActivity = Journey.follow(hub)
        val mode5 = screen.findViewById<View>(R.id.switch_4g_mode_2)
        // Waits for the first 4G mode switch to show as checked, which proves the stored mode has
        // loaded; clicking switch_4g_mode_2 is then expected to store GPSMode 5.
        Journey.idleUntil { screen.findViewById<View>(R.id.switch_4g_mode_1).let { (it as android.widget.Checkable).isChecked } }
        mode5.performClick()
        Journey.idleUntil { settings(wearer).getInt("GPSMode") == 5 }
        assertEquals(5, settings(wearer).getInt("GPSMode"))
    }

    @Test
    fun anOlderWatchsGpsModeConfirmationLeftWithBackGoesBackToModeOne() {
        // Model 3 uses the switch_mode_* layout. Picking mode 2 there opens a confirmation, and
        // backing out of it must leave mode 1 checked and stored.
        val (hub, wearer) = hub(3)
        hub.mBinding.itemGpsSettings.root.performClick()
        val screen: GPSModeActivity = Journey.follow(hub)
        val mode1 = screen.findViewById<View>(R.id.switch_mode_1) as android.widget.Checkable
        Journey.idleUntil { mode1.isChecked }
        screen.findViewById<View>(R.id.switch_mode_2).performClick()
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed()
        Journey.idleUntil { settings(wearer).has("GPSMode") }
        assertTrue(mode1.isChecked)
        assertEquals(1, settings(wearer).getInt("GPSMode"))
    }

    @Test
    fun watchInfoListsTheWatchAppsWithTheirStoreNames() {
        val (hub, wearer) = hub()
        // The watch's installed packages are stored as JSON in a WatchStatus row keyed by
        // deviceId. A StoreInfo row for the same package and the "en" locale supplies the name the
        // list is expected to show next to versionName.
        ParseObject("WatchStatus").apply {
            put("deviceId", wearer.deviceId!!)
            put("packagesInfo", """{"data":[{"packageName":"com.obvivel.lingo","lastUpdateTime":1700000000000,"versionCode":3,"versionName":"1.3"}]}""")
            save()
        }
        ParseObject("StoreInfo").apply { put("packageName", "com.obvivel.lingo"); put("locale", "en"); put("name", "Lingo"); save() }
        hub.mBinding.itemWatchInfo.root.performClick()
        val screen: WatchInfoActivity = Journey.follow(hub)
        val list = screen.findViewById<RecyclerView>(R.id.watch_info_list)
        Journey.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView that is not attached creates no child views until it is measured and laid
        // out; 1000 by 1000 leaves room for the first row.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val texts = all(list.getChildAt(0)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Lingo" in texts && "1.3" in texts)
    }

    /**
     * Returns the view followed by all of its descendants, depth first in pre-order; a view that
     * is not a ViewGroup yields only itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theWearerProfileEditedIsSaved() {
        val (hub, wearer) = hub()
        Journey.tap(hub.mBinding.restrictedOption)
        // Builds the profile screen from the intent the hub started, so it opens with the hub's
        // extras.
        val screen = Robolectric.buildActivity(WatchProfileActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        val firstName = screen.get().findViewById<EditText>(R.id.edittext_watch_first_name)
        // Waits for the stored first name to load, so that loading cannot overwrite the edit that
        // follows.
        Journey.idleUntil { firstName.text.toString() == "Leo" }
        firstName.setText("Leonor")
        screen.get().findViewById<EditText>(R.id.edittext_watch_height).setText("120")
        // Pausing the screen is what saves the profile. The height text "120" is expected to be
        // stored as the integer 120.
        screen.pause()
        Journey.idleUntil { ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).firstName == "Leonor" }
        assertEquals("Leonor", ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).firstName)
        assertEquals(120, ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).getInt("height"))
    }
}

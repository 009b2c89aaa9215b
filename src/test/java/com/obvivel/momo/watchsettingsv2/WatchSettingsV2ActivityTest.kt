/*
 * Opens the settings hub directly with a wearer objectId extra and checks which rows it shows for
 * a watch model and a user's edit permission, and that a save with no changes does not touch the
 * update state. Each test resets the Parse store, builds a user, wearer, permission and active
 * link in open, then waits for the hub to report its error state and wearer before asserting.
 */
package com.obvivel.momo.watchsettingsv2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchrequests.model.UserPermission
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SettingType

/** The watch settings hub opened from the main screen: rows by model and by the user's rights; unchanged settings are not saved. */
@RunWith(RobolectricTestRunner::class)
class WatchSettingsV2ActivityTest {

    @Before
    fun setUp() {
        // Clearing the store before each test lets every test sign up the same username without a
        // conflict.
        LocalServer.reset()
    }

    @After
    fun tearDown() {
        // Deletes every FirebaseApp the test registered, so the next test starts with none.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    /**
     * Runs the main looper every 20 ms until the check passes or 5 seconds have passed, then
     * returns without failing; the asserts that follow report a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Sets the permission's edit flag from the argument, and ties it to the user through an active
     * WatchUser link. The hub gets only the wearer's objectId and loads everything else itself.
     */
    private fun open(model: Int, edit: Boolean): WatchSettingsV2Activity {
        val user = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
        val wearer = Wearer().apply {
            deviceId = "862000000000010"; put("model", model); settings = WatchSettings().apply { save() }; userInCharge = user; save()
        }
        val permission = UserPermission().apply { this.edit = edit; location = true; save() }
        WatchUser().apply { this.user = user; watch = wearer; active = true; userPermission = permission; save() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WatchSettingsV2Activity::class.java)
            .putExtra("objectId", wearer.objectId)
        val activity = Robolectric.buildActivity(WatchSettingsV2Activity::class.java, intent).setup().get()
        idleUntil { activity.getViewModel().errorState.value != null && activity.wearer != null }
        return activity
    }

    @Test
    fun aSpace4WatchShowsLingoAndHidesRewards() {
        // For model 9 the hub is expected to show the progress and pending requests rows and to
        // hide rewards.
        val activity = open(9, edit = true)
        assertEquals(View.VISIBLE, activity.mBinding.itemLingoProgress.root.visibility)
        assertEquals(View.GONE, activity.mBinding.itemRewards.root.visibility)
        assertEquals(View.VISIBLE, activity.mBinding.itemPendingRequests.root.visibility)
    }

    @Test
    fun aUserWithoutEditRightsCannotOpenBatterySaving() {
        val viewer = open(6, edit = false)
        viewer.mBinding.itemBatterySaving.root.performClick()
        // Without edit rights the click must start no activity.
        assertNull(shadowOf(viewer).nextStartedActivity)
    }

    @Test
    fun unchangedSettingsAreNotSaved() {
        val activity = open(6, edit = true)
        val before = activity.getViewModel().updateState.value
        activity.getViewModel().save(activity.wearer!!.settings, SettingType.UPDATED_SOUND, SettingType.SOUND_ERROR)
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame compares identity, so even an equal new value posted by the save would fail;
        // unchanged settings must post nothing.
        assertSame(before, activity.getViewModel().updateState.value)
    }
}

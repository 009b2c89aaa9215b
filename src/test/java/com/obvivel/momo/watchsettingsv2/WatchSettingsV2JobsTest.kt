package com.obvivel.momo.watchsettingsv2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CommandType
import unnamed.ContactRepository
import unnamed.FeedbackRepositoryHolder
import unnamed.MultiTypeFactory
import unnamed.OperationState
import unnamed.RemoveAdminStatus
import unnamed.SettingType
import unnamed.SubscriptionHelper
import unnamed.WatchSettingsViewModel4
import unnamed.WearerCommandCoroutine
import unnamed.WearerDeleteCoroutine

/** The watch settings hub's commands and saves, through its view model (as the screen builds it). */
@RunWith(RobolectricTestRunner::class)
class WatchSettingsV2JobsTest {
    private lateinit var user: ParseUser
    private lateinit var wearer: Wearer
    private lateinit var viewModel: WatchSettingsViewModel4

    @Before
    fun setUp() {
        LocalServer.reset()
        user = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
        val settings = WatchSettings().apply { put("soundMode", 1); save() }
        wearer = Wearer().apply { deviceId = "862000000000009"; this.settings = settings; userInCharge = user; save() }
        WatchUser().apply { this.user = this@WatchSettingsV2JobsTest.user; watch = wearer; active = true; save() }
        viewModel = WatchSettingsViewModel4(CoroutineScope(Dispatchers.IO), Dispatchers.IO, FeedbackRepositoryHolder(),
            ContactRepository(), MultiTypeFactory(13), SubscriptionHelper(4))
    }

    @After
    fun tearDown() {
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun commands(name: String) = ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", name).find()

    @Test
    fun findWatchSendsTheCommandAndReportsIt() {
        runBlocking { WearerCommandCoroutine(viewModel, wearer, 0).invokeSuspend() }
        idleUntil { viewModel.settingsState.value != null }
        assertEquals(OperationState.LOAD_SUCCESS, viewModel.settingsState.value!!.state)
        assertEquals(CommandType.FIND_PHONE, viewModel.settingsState.value!!.operation)
        assertEquals(1, commands("wFind").size)
    }

    @Test
    fun aChosenSoundModeIsSavedInTheWatchSettings() {
        val settings = wearer.settings
        settings.put("soundMode", 3)
        viewModel.save(settings, SettingType.UPDATED_SOUND, SettingType.SOUND_ERROR)
        idleUntil { viewModel.updateState.value?.state == OperationState.UPDATING_SUCCESS }
        assertEquals(SettingType.UPDATED_SOUND, viewModel.updateState.value!!.operation)
        assertEquals(3, ParseQuery.getQuery(WatchSettings::class.java).get(settings.objectId).getInt("soundMode"))
    }

    @Test
    fun unchangedSettingsAreNotSaved() {
        viewModel.save(wearer.settings, SettingType.UPDATED_SOUND, SettingType.SOUND_ERROR)
        assertNull(viewModel.updateState.value)
    }

    @Test
    fun theAdminCannotRemoveAWatchThatOthersStillUse() {
        val other = ParseUser().apply { username = "bea"; email = "bea@example.com"; setPassword("secret"); signUp() }
        WatchUser().apply { this.user = other; watch = wearer; active = true; save() }
        ParseUser.logIn("ana", "secret")
        runBlocking { CoroutineScope(Dispatchers.IO).WearerDeleteCoroutine(viewModel, Ref.ObjectRef(), wearer) }
        idleUntil { viewModel.setupState.value != null }
        assertEquals(OperationState.DELETING_ERROR, viewModel.setupState.value!!.state)
        assertEquals(RemoveAdminStatus.REMOVING_ADMIN_ERROR, viewModel.setupState.value!!.operation)
    }
}

package com.obvivel.momo.watchsettingsv2

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.parse.LocalServer
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ContactRepository
import unnamed.FeedbackRepositoryHolder
import unnamed.MultiTypeFactory
import unnamed.SettingType
import unnamed.SubscriptionHelper
import unnamed.WatchSettingsViewModel4

/** The watch settings hub's view model skips a save when nothing changed. */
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

    @Test
    fun unchangedSettingsAreNotSaved() {
        viewModel.save(wearer.settings, SettingType.UPDATED_SOUND, SettingType.SOUND_ERROR)
        assertNull(viewModel.updateState.value)
    }
}

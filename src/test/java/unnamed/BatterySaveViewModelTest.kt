package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.parse.LocalServer
import com.parse.ParseQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BatterySaveViewModelTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun turningBatterySavingOnIsSavedInTheWatchSettings() {
        val settings = WatchSettings().apply { batterySaveEnabled = false; save() }
        val wearer = Wearer().apply { this.settings = settings; save() }
        val viewModel = BatterySaveViewModel(CoroutineScope(Dispatchers.IO))
        viewModel.ioContext = Dispatchers.IO
        viewModel.settingsRepository = WatchSettingsSaver(11)

        // The screen loads the watch and shows its stored value.
        viewModel.fetchWatchInfo(wearer.objectId)
        idleUntil { viewModel.updateState.value?.status == OperationState.LOAD_SUCCESS }
        assertEquals(false, viewModel.updateState.value!!.data)

        // The switch is turned on.
        runBlocking { SaveBatterySettingsJob(viewModel, true).invoke(this) }
        idleUntil { viewModel.updateState.value?.status == OperationState.UPDATING_SUCCESS }

        assertEquals(true, viewModel.updateState.value!!.data)
        assertTrue(ParseQuery.getQuery(WatchSettings::class.java).get(settings.objectId).batterySaveEnabled)
    }
}

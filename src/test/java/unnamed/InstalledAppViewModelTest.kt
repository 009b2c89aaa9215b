/*
 * Saves a wearer with two allowed apps and loads them through InstalledAppViewModel. It then
 * selects a package that is not among them. Updating and toggling that package must yield an error
 * detail with no data and must leave historyState unset.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.installedapp.model.InstalledApp
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class InstalledAppViewModelTest {

    private lateinit var wearer: Wearer

    @Before
    fun setUp() {
        LocalServer.reset()
        // Saved first so each InstalledApp can point to it through watch.
        wearer = Wearer().apply { save() }
        listOf("Chess" to "org.chess", "Paint" to "org.paint").forEach { (name, pkg) ->
            InstalledApp().apply {
                appName = name
                packageName = pkg
                allowed = true
                watch = wearer
                save()
            }
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Gives up after five seconds, and the assertions that follow then report the failure.
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPackageNotOnTheWatchShowsNoDetail() {
        val viewModel = InstalledAppViewModel()
        viewModel.wearer = wearer
        // The load finishes asynchronously, hence the wait for LOAD_SUCCESS before anything is
        // selected.
        viewModel.loadInstalledApps("en")
        idleUntil { viewModel.appsState.value?.status == OperationState.LOAD_SUCCESS }

        // org.removed is neither org.chess nor org.paint.
        viewModel.selectedPackageName = "org.removed"
        viewModel.update()
        // setAllowed is called on the unknown package as well. The checks below show it loads
        // neither a detail nor a history.
        viewModel.setAllowed(false)

        assertNull(viewModel.detail.value!!.data)
        assertEquals(OperationState.LOAD_ERROR, viewModel.detail.value!!.status)
        assertEquals(null, viewModel.historyState.value)
    }
}

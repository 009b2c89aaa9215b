package unnamed

import android.app.Application
import android.os.Looper
import com.parse.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LingoProgressViewModelTest {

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
    fun anUnknownWatchShowsTheError() {
        val viewModel = LingoProgressViewModel()

        viewModel.refresh("missing")
        idleUntil { viewModel.progress.value?.status == OperationState.LOAD_ERROR }

        assertEquals(OperationState.LOAD_ERROR, viewModel.progress.value!!.status)
    }
}

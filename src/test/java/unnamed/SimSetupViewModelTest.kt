/*
 * Tests SimSetupViewModel.loadWatchUsers against the in-memory Parse store. In one test the
 * signed-up user holds one active and one inactive WatchUser link, and only the active link must
 * reach contacts. With nobody signed in, state must be an empty list and isLoading false right
 * after the call. The load with a user finishes asynchronously, so idleUntil runs the main looper
 * until a condition holds or five seconds pass.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat screens' activity view model lists the user's active watches from the Parse store. */
@RunWith(RobolectricTestRunner::class)
class SimSetupViewModelTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        // The loop ends on success or on the deadline and never fails by itself; the assertions
        // after it report a timeout.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Saves a new named Wearer and links it to user with the given active flag.
     */
    private fun relation(user: ParseUser, name: String, active: Boolean) = WatchUser().apply {
        this.user = user
        watch = Wearer().apply { firstName = name; save() }
        this.active = active
        save()
    }

    @Test
    fun onlyTheActiveWatchesOfTheUserAreListed() {
        val parent = ParseUser().apply { username = "parent"; setPassword("secret"); signUp() }
        val leo = relation(parent, "Leo", true)
        relation(parent, "Old", false)
        val viewModel = SimSetupViewModel(SessionSettings())

        viewModel.loadWatchUsers()
        // Checking state as well as isLoading keeps the wait going until the list has actually
        // arrived.
        idleUntil { viewModel.isLoading.value == false && (viewModel.state.value as List<*>).isNotEmpty() }

        assertEquals(listOf(leo.objectId), (viewModel.contacts.value as List<*>).map { (it as WatchUser).objectId })
    }

    @Test
    fun withNoUserSignedInNothingIsLoaded() {
        val viewModel = SimSetupViewModel(SessionSettings())

        // There is no wait here: the test expects the no-user case to settle during the call
        // itself.
        viewModel.loadWatchUsers()

        assertEquals(emptyList<Any>(), viewModel.state.value)
        assertEquals(false, viewModel.isLoading.value)
    }
}

/*
 * Tests how UserPermissionViewModel handles an access request when the user answering it does not
 * own the watch. answer signs up ben, who asks for access, and ana, who is the watch's
 * userInCharge. It then signs up the handler, carl in the only test, as the current user. It seeds
 * the view model's pendingRequests and watchUsers and launches handleRequestBlock with true. The
 * test expects ERROR_ACCEPT, the request still inactive in the store, and both lists unchanged.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UserPermissionViewModelTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun signUp(name: String) = ParseUser().apply {
        username = name
        email = "$name@example.com"
        setPassword("secret")
        signUp()
    }

    /** The watch users screens' view model, built as the app's component builds it. */
    private fun viewModel(): UserPermissionViewModel {
        val component = SingletonComponentImpl(RuntimeEnvironment.getApplication())
        // The view model comes from ServiceProvider over a SingletonComponentImpl built on the
        // Robolectric application.
        return ServiceProvider(component, ModuleHolder(component, SavedStateHandle()), 51).get() as UserPermissionViewModel
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Ben asks for access to a watch that Ana owns; then [handler] signs up and answers it. */
    private fun answer(handler: String): Pair<UserPermissionViewModel, WatchUser> {
        val ben = signUp("ben")
        // Logging ben out lets ana's signUp make her the current user, so the Wearer saved next
        // has her as userInCharge.
        ParseUser.logOut()
        val ana = signUp("ana")
        val wearer = Wearer().apply { userInCharge = ana; save() }
        // active = false marks the link as ben's pending request.
        val request = WatchUser().apply { user = ben; watch = wearer; active = false; save() }
        // For any handler but ana, a third user becomes current, and that user does not own the
        // watch.
        if (handler != "ana") {
            ParseUser.logOut()
            signUp(handler)
        }
        val viewModel = viewModel()
        // The lists are seeded directly, with no load, so the test sees only what the block does
        // to them.
        viewModel.pendingRequests.value = mutableListOf(request)
        viewModel.watchUsers.value = mutableListOf()
        // The block runs in viewModelScope; passing true asks it to accept the request.
        viewModel.viewModelScope.launch(block = viewModel.handleRequestBlock(request, true))
        // loadState stays null until the block reports, so the wait ends on the first outcome or
        // after five seconds.
        waitFor { viewModel.loadState.value != null }
        return viewModel to request
    }

    /**
     * Reads active fresh from the store rather than from the in-memory request object.
     */
    private fun storedActive(request: WatchUser) =
        ParseQuery.getQuery(WatchUser::class.java).get(request.objectId).getBoolean("active")

    @Test
    fun aRequestAcceptedByAnotherUserStaysPending() {
        val (viewModel, request) = answer("carl")

        assertEquals(WatchLoadState.ERROR_ACCEPT, viewModel.loadState.value)
        assertFalse(storedActive(request))
        // The refused request must not have been moved into watchUsers.
        assertTrue(viewModel.watchUsers.value!!.isEmpty())
        // The request also stays in pendingRequests.
        assertEquals(listOf(request), viewModel.pendingRequests.value)
    }
}

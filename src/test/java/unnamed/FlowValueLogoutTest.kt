/*
 * Signs up a user, ties the current installation to it, then calls FlowValue.logout() and polls
 * until logoutState reads LOGGED_OUT. Afterwards no Parse user may be current, and the
 * installation must no longer hold a user field.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.parse.LocalServer
import com.parse.ParseInstallation
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FlowValueLogoutTest {

    @Before
    fun setUp() = LocalServer.reset()

    @Test
    fun logoutFromTheMainScreenEndsTheSessionAndUnlinksThePhone() {
        val user = ParseUser().apply {
            username = "ana"
            email = "ana@example.com"
            setPassword("secret")
            signUp()
        }
        // The installation carries the user before logout so its removal can be checked
        // afterwards.
        ParseInstallation.getCurrentInstallation().apply {
            put("user", user)
            save()
        }
        // Scope and dispatcher are both IO, so logout runs off the test thread and the loop below
        // has to wait for it.
        val viewModel = FlowValue(
            CoroutineScope(Dispatchers.IO), Dispatchers.IO, UserRepository(), InstallationRepository(), SavedStateHandle()
        )

        viewModel.logout()
        val deadline = System.currentTimeMillis() + 5_000L
        // Polls for up to five seconds, idling the main looper on each pass so posted values
        // arrive. On timeout the assertEquals below fails.
        while (viewModel.logoutState.value != MainLogoutState.LOGGED_OUT && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(MainLogoutState.LOGGED_OUT, viewModel.logoutState.value)
        assertNull(ParseUser.getCurrentUser())
        assertFalse(ParseInstallation.getCurrentInstallation().has("user"))
    }
}

/*
 * Walks the startup decision through four states by changing only stored data between fresh
 * DispatchViewModel instances: first the onboarding flag in shared preferences, then the current
 * Parse user. Each check builds a new view model, so its result reflects the state at that moment.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.parse.LocalServer
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start's decision: first run, no user, a user who has just signed up, a returning user. */
@RunWith(RobolectricTestRunner::class)
class DispatchViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = LocalServer.reset()

    private fun startupState(): StartupState? {
        // Unconfined runs the work on the calling thread. Idling the main looper then delivers
        // anything posted to result before it is read.
        val result = DispatchViewModel(Dispatchers.Unconfined, context).result
        shadowOf(Looper.getMainLooper()).idle()
        return result.value
    }

    /**
     * commit() writes synchronously, so the flag is stored before the next view model reads it.
     */
    private fun onboardingDone() =
        context.getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE).edit().putBoolean("momoFirstTimeOpen", false).commit()

    @Test
    fun routesFirstRunThenSessionThenMain() {
        assertEquals(StartupState.OPEN_FIRST_TIME, startupState())
        onboardingDone()
        assertEquals(StartupState.USER_NULL, startupState())

        // signUp makes ana the current user, and a just-created account is reported as NEW_USER.
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }.signUp()
        assertEquals(StartupState.NEW_USER, startupState())
        ParseUser.logOut()
        // Logging out and back in with the same credentials turns the same account into a
        // returning user.
        ParseUser.logIn("ana", "secret")
        assertEquals(StartupState.START_MAIN, startupState())
    }
}

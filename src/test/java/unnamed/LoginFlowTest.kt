package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obvivel.momo.R
import com.obvivel.momologin.register.utils.ParcelableRegisterData
import com.parse.LocalServer
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val accountUtils = ParseAccountUtils()

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs up through the terms step, as a user does after the register form, then logs out. */
    private fun signUp() {
        val viewModel = TermsViewModel(accountUtils, InitializerBuilder(accountUtils))
        val results = ArrayList<LoginResult>()
        val collector = CoroutineScope(Dispatchers.Main.immediate)
        collector.launch { viewModel.results.collect { results.add(it) } }
        viewModel.setUserData(ParcelableRegisterData("Ana", "Soto", "+34612345678", "ana@example.com", "Secret123"))
        viewModel.toggleTosAccepted()
        viewModel.registerUser()
        waitFor { results.isNotEmpty() }
        collector.cancel()

        assertEquals(listOf<LoginResult>(LoginCompleteResult), results)
        assertEquals("ana@example.com", ParseUser.getCurrentUser()?.email)
        ParseUser.logOut()
    }

    /** The e-mail login screen's action, on a screen of its own. */
    private fun loginScreen(): Pair<AppCompatActivity, Fragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = View.generateViewId() })
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "login").commitNow()
        return activity to fragment
    }

    private fun shownTexts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedUpUserLogsInWithEmailAndPassword() {
        signUp()
        val (activity, fragment) = loginScreen()
        val root = activity.findViewById<View>(android.R.id.content)

        UserPreferences(fragment, accountUtils).loginWithEmail("ana@example.com", "Secret123", root, fragment, "loginButton", "LoginFragment")
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("ana@example.com", ParseUser.getCurrentUser()?.email)
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        signUp()
        val (activity, fragment) = loginScreen()
        val root = activity.findViewById<View>(android.R.id.content)
        val error = activity.getString(R.string.login_error_message)

        UserPreferences(fragment, accountUtils).loginWithEmail("ana@example.com", "wrong", root, fragment, "loginButton", "LoginFragment")
        waitFor { shownTexts(activity.window.decorView).any { it.toString() == error } }

        assertTrue(shownTexts(activity.window.decorView).any { it.toString() == error })
        assertFalse(activity.isFinishing)
        assertNull(ParseUser.getCurrentUser())
    }
}

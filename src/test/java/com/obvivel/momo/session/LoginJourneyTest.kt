package com.obvivel.momo.session

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momologin.MomoLogin
import com.obvivel.momologin.landing.LandingFragment
import com.obvivel.momologin.login.LoginFragment
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login, registration and onboarding, reached from the launcher as a user with no session reaches them. */
@RunWith(RobolectricTestRunner::class)
class LoginJourneyTest {

    /** Launcher with no user -> SessionActivity -> MomoLogin, on its landing page. */
    private fun openLogin(): Pair<SessionActivity, MomoLogin> {
        Journey.signIn()
        // Registration makes the e-mail the user name, which the login form asks for.
        ParseUser().apply { username = "eva@example.com"; email = username; setPassword("Secret123") }.signUp()
        ParseUser.logOut()
        val session: SessionActivity = Journey.follow(Robolectric.buildActivity(DispatchActivity::class.java).setup().get())
        val login: MomoLogin = Journey.follow(session)
        return session to login
    }

    /** The view of the login graph's page of type [page], once it shows. */
    private fun page(login: MomoLogin, page: Class<out Fragment>): View {
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val shown = { host.childFragmentManager.primaryNavigationFragment?.takeIf { page.isInstance(it) }?.view }
        Journey.idleUntil { shown() != null }
        return shown() ?: error("${page.simpleName} is not shown")
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun userLogsInWithEmailAndPassword() {
        val (session, login) = openLogin()
        page(login, LandingFragment::class.java).tap(R.id.sign_in)
        page(login, LoginFragment::class.java).apply {
            type(R.id.email_input, "eva@example.com")
            type(R.id.password_input, "Secret123")
            tap(R.id.login_button)
        }
        Journey.idleUntil { login.isFinishing }

        assertEquals("eva@example.com", ParseUser.getCurrentUser()?.username)
        shadowOf(session).receiveResult(shadowOf(session).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(DispatchActivity::class.java.name, shadowOf(session).nextStartedActivity.component!!.className)
    }
}

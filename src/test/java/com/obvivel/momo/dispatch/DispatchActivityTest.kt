/*
 * Robolectric tests that start DispatchActivity under three stored states and check which screen
 * it routes to. Each test first clears the LocalServer data and logs out. It may then mark
 * onboarding as done in shared preferences, or sign up and log in a user. Only after that does it
 * call reachedScreen, because the launcher reads this state when it starts. reachedScreen runs the
 * main looper until a start is recorded, then checks that the launcher is finishing and that its
 * splash is hidden.
 */
package com.obvivel.momo.dispatch

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.onboarding.OnBoardingActivity
import com.obvivel.momo.session.SessionActivity
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher, opened as a user opens the app: first run, no user, a user who has logged in. */
@RunWith(RobolectricTestRunner::class)
class DispatchActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Clearing stored objects and the current user before every test keeps one test's users
        // and preferences' effects from steering the next launch.
        LocalServer.reset()
        ParseUser.logOut()
    }

    /** Starts DispatchActivity through the app's own components and waits for the screen it routes to. */
    private fun reachedScreen(): Intent {
        val activity = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // The loop idles the main looper and sleeps 20 ms between checks, so results posted back
        // from other threads get delivered. After 5 s it gives up and the error below fails the
        // test.
        val deadline = System.currentTimeMillis() + 5_000L
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // nextStartedActivity takes the recorded intent off the queue, unlike the peek used while
        // waiting.
        val next = shadow.nextStartedActivity ?: error("DispatchActivity started no screen")
        assertTrue(activity.isFinishing)
        assertFalse(activity.splashVisible)
        return next
    }

    /**
     * commit writes synchronously, so the flag is stored before the launcher starts and reads it.
     */
    private fun onboardingDone() =
        context.getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE).edit().putBoolean("momoFirstTimeOpen", false).commit()

    @Test
    fun firstRunOpensOnboarding() {
        val next = reachedScreen()
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        // On first run the onboarding intent must carry firstTime=true; the default false makes a
        // missing extra fail.
        assertTrue(next.getBooleanExtra("firstTime", false))
    }

    @Test
    fun noUserOpensSession() {
        onboardingDone()
        assertEquals(SessionActivity::class.java.name, reachedScreen().component!!.className)
    }

    @Test
    fun loggedInUserOpensMain() {
        onboardingDone()
        // Signing up, logging out and logging in again leaves a current user that came from a
        // login, not a fresh sign-up.
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }.signUp()
        ParseUser.logOut()
        ParseUser.logIn("ana", "secret")
        val next = reachedScreen()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default false means an absent extra also passes: only an explicit newUser=true
        // fails.
        assertFalse(next.getBooleanExtra("newUser", false))
    }
}

package com.obvivel.momo.main

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen: the signed-in user's watches as cards, the empty state. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var user: ParseUser

    @Before
    fun setUp() {
        LocalServer.reset()
        user = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
    }

    @After
    fun tearDown() {
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aLinkedWatchIsShownAsACard() {
        val wearer = Wearer().apply { deviceId = "862000000000011"; firstName = "Leo"; userInCharge = user; save() }
        WatchUser().apply { this.user = this@MainActivityTest.user; watch = wearer; active = true; save() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.watchCardsAdapter.itemCount == 1 }
        assertEquals(1, activity.watchCardsAdapter.itemCount)
    }

    @Test
    fun aUserWithoutWatchesSeesTheEmptyState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.binding.noWearersLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.noWearersLayout.visibility)
    }
}

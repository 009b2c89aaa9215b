package com.obvivel.momo.videocall.ui.fragments

import android.os.Looper
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.obvivel.momo.R
import com.obvivel.momo.videocall.model.VideocallFeedback
import com.parse.LocalServer
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionCallFragmentToEndCallFragment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EndCallFragmentTest {

    @Test
    fun ratingTheEndedCallSavesItsFeedback() {
        LocalServer.reset()
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }.signUp()
        val callId = UUID.randomUUID()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val activity = controller.setup().get()
        // The app (the manifest's MomoApplication) gives the components; the host here is a plain activity, not the
        // Hilt CallActivity, so the fragment counts as injected already.
        val fragment = EndCallFragment().apply {
            injected = true
            arguments = ActionCallFragmentToEndCallFragment("user", "ana-id", "device-1", "Momo", "", "decline", callId, true, "01:05").arguments
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<RatingBar>(R.id.call_rating).rating = 4f
        fragment.requireView().findViewById<android.view.View>(R.id.end_button).performClick()

        val deadline = System.currentTimeMillis() + 5_000L
        while (ParseQuery.getQuery(VideocallFeedback::class.java).find().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val saved = ParseQuery.getQuery(VideocallFeedback::class.java).find().single()
        assertEquals(4, saved.feedback.toInt())
        assertEquals(65, saved.duration)
        assertEquals(callId.toString(), saved.uuid)
        assertEquals("device-1", saved.room)
        assertEquals("ana-id", saved.caller)
    }
}

/*
 * Checks that the video call history lists only the signed-in user's calls. Two users each get a
 * call record for the same watch, the first user logs in, and the list must hold one row showing
 * the watch's name and that call's length.
 */
package com.obvivel.momo.videocallhistory

import android.os.Looper
import android.widget.ListView
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.videocall.model.VideocallFeedback
import com.parse.LocalServer
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings menu row 6: the signed-in user's video calls, from the record each call leaves. */
@RunWith(RobolectricTestRunner::class)
class VideoCallHistoryActivityTest {

    /**
     * Resets the local server so records from other tests cannot show up in the list.
     */
    @Before
    fun setUp() = LocalServer.reset()

    @Test
    fun onlyTheUsersOwnCallsAreListed() {
        val ana = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
        val watch = Wearer().apply { firstName = "Leo"; save() }
        VideocallFeedback().apply { user = ana; this.watch = watch; duration = 95; save() }
        val bea = ParseUser().apply { username = "bea"; email = "bea@example.com"; setPassword("secret"); signUp() }
        VideocallFeedback().apply { user = bea; this.watch = watch; duration = 10; save() }
        // signUp left the second user current, so the first user logs back in before the screen
        // opens.
        ParseUser.logIn("ana", "secret")

        val activity = Robolectric.buildActivity(VideoCallHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.video_call_history_list)
        // Polls the main looper for up to five seconds until the list has an adapter.
        val deadline = System.currentTimeMillis() + 5_000L
        while (list.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getItem(0) as String
        // The 95-second call shows as 01:35, one minute and 35 seconds, after the watch's name.
        assertTrue(row, row.startsWith("Leo") && row.endsWith("01:35"))
    }
}

/*
 * Robolectric test of NPSScheduler.find on a cleared LocalServer with one signed-up user: a
 * scheduler whose start date is still a day away is not returned as due.
 */
package com.obvivel.momo.nps

import com.obvivel.momo.models.NPSScheduler
import com.parse.LocalServer
import com.parse.ParseUser
import java.util.Date
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's daily NPS check: a survey is due once its start date has come. */
@RunWith(RobolectricTestRunner::class)
class NpsSchedulerTest {
    private lateinit var user: ParseUser

    @Before
    fun setUp() {
        LocalServer.reset()
        user = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret"); signUp() }
    }

    @Test
    fun aSurveyStillToComeIsNotShown() {
        // 86_400_000 ms puts the start date one day in the future.
        NPSScheduler().apply { this.user = this@NpsSchedulerTest.user; startDate = Date(System.currentTimeMillis() + 86_400_000L); save() }
        assertNull(NPSScheduler.find())
    }
}

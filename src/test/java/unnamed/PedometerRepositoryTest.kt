package unnamed

import android.app.Application
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.steps.model.remote.PedometerSteps
import com.parse.LocalServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PedometerRepositoryTest {

    @Before
    fun setUp() = LocalServer.reset()

    private val day = 86_400_000L

    @Test
    fun aSpace4WatchShowsItsDaysInItsOwnTimeZoneWithTheLargestCountOfADay() = runBlocking {
        val wearer = Wearer().apply { put("model", 9); save() }
        val keys = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("GMT+2") }
        val today = keys.format(Date())
        val yesterday = keys.format(Date(System.currentTimeMillis() - day))
        // The watch reported today twice: only the larger count is a day's steps.
        for ((key, steps) in listOf(today to 300, today to 450, yesterday to 1200, "2001-01-01" to 99)) {
            PedometerSteps().apply { this.wearer = wearer; dateKey = key; this.steps = steps; save() }
        }

        val records = PedometerRepository(10).fetchDailySteps(wearer, Date(), 7, "2")

        assertEquals(listOf(450, 1200), records.map { it.steps })
        assertEquals(listOf(today, yesterday), records.map { keys.format(it.date) })
    }
}

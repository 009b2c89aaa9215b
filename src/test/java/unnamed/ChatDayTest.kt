/*
 * Labels chat day separators in a fixed UTC zone and US locale against a fixed now, so the results
 * do not depend on the machine running the tests.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

/** The chat screen's day separators: today, yesterday, else the date. */
class ChatDayTest {
    private val zone = TimeZone.getTimeZone("UTC")
    private val locale = Locale.US
    private val now = 1_700_000_000_000L
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    private fun label(timestamp: Long) =
        dateSeparatorFor(chatDayOf(timestamp, zone, locale), timestamp, now, zone, locale, "Today", "Yesterday")

    @Test
    fun separatorsAreLabelledByDay() {
        // now is 2023-11-14 22:13:20 UTC, and one second earlier is the same day.
        assertEquals("Today", label(now - 1000).text)
        assertEquals("Yesterday", label(now - day).text)
        // Two days back lands on 12 November, which is formatted as a date.
        assertEquals("Nov 12, 2023", label(now - 2 * day).text)
        assertEquals("separator", label(now).type)
    }

    @Test
    fun messagesOfDifferentDaysHaveDifferentKeys() {
        // now + 1000 is still about 1h46m before UTC midnight, so both fall on the same day key.
        assertEquals(chatDayOf(now, zone, locale).key, chatDayOf(now + 1000, zone, locale).key)
        assertNotEquals(chatDayOf(now, zone, locale).key, chatDayOf(now - day, zone, locale).key)
    }
}

package unnamed

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The calendar day of a chat message; [key] is equal for messages of the same day. */
data class ChatDay(val key: String, val year: Int, val dayOfYear: Int)

fun chatDayOf(timestamp: Long, zone: TimeZone, locale: Locale): ChatDay {
    val calendar = Calendar.getInstance(zone, locale)
    calendar.timeInMillis = timestamp
    val year = calendar.get(Calendar.YEAR)
    val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    return ChatDay("$year-$dayOfYear", year, dayOfYear)
}

/**
 * The separator that closes the messages of [day]: labelled [today] or [yesterday] relative to
 * [now], else with the date.
 */
fun dateSeparatorFor(
    day: ChatDay,
    lastTimestamp: Long,
    now: Long,
    zone: TimeZone,
    locale: Locale,
    today: String,
    yesterday: String,
): ChatMessage {
    val todayKey = chatDayOf(now, zone, locale).key
    val calendar = Calendar.getInstance(zone, locale)
    calendar.timeInMillis = now
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    val yesterdayKey = chatDayOf(calendar.timeInMillis, zone, locale).key
    val label = when (day.key) {
        todayKey -> today
        yesterdayKey -> yesterday
        else -> DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply { timeZone = zone }.format(Date(lastTimestamp))
    }
    return ChatMessage("separator_${day.key}", "", null, null, lastTimestamp, "separator", label, "sent", false)
}

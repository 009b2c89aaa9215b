package unnamed

/** A time of day in 24-hour form, e.g. 15:07 is hour 15, minute 7. */
data class HourMinute(val hour: Int, val minute: Int)

package unnamed

/** How often the watch reports its position, in seconds. */
enum class GpsFrequency(@JvmField val seconds: Int) {
    ONE_MINUTE(60)
}

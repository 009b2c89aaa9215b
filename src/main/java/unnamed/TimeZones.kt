package unnamed

object TimeZones {
    /**
     * Converts a watch's decimal-hour offset to a GMT zone ID. A non-negative offset gets an
     * explicit "+", while a negative one keeps its own "-". The part after the dot is read as
     * hundredths of an hour: "5.75" gives 75 * 60 / 100 = 45 minutes, so "GMT+545".
     */
    @JvmStatic
    fun resolveId(timeZone: String): String {
        val offsets = timeZone.split("\\.".toRegex()).toTypedArray()
        var currentTimeZone = if (!offsets[0].startsWith("-")) "GMT+" else "GMT"
        currentTimeZone += offsets[0]
        if (offsets.size > 1) {
            val min = offsets[1].toInt() * 60 / 100
            currentTimeZone += min.toString().padStart(2, '0')
        }
        return currentTimeZone
    }
}

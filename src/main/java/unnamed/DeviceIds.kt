package unnamed

/** The short form of a watch's device id that the watch puts after "Space_3.0-"/"Space_4.0-" in its name. */
object DeviceIds {
    const val SHORT_ID_LENGTH = 6

    @JvmStatic
    fun toShortId(deviceId: String): String = deviceId.takeLast(SHORT_ID_LENGTH)
}

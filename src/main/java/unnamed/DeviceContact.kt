package unnamed

/** A contact read from the phone's own contacts, to be added to a watch's phone book. */
data class DeviceContact(
    @JvmField val name: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val photoUri: String?,
)

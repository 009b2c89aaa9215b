package unnamed

import java.util.UUID

/** The service UUID a watch advertises for itself, made from its device id. */
object UuidFactory {
    @JvmStatic
    fun create(deviceId: String): UUID = UUID.nameUUIDFromBytes(deviceId.toByteArray())
}

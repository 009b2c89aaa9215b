package unnamed

import java.io.Serializable

/** One thing the watch's assistant knows about the child: the value of a predicate for a device. */
data class Fact(
    val deviceId: String,
    val predicate: String,
    val value: String,
    val type: FactType,
) : Serializable

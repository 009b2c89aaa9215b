package unnamed

/** The temporary file of a message that is being sent, deleted once it is sent. */
data class PendingMessage(
    val filePath: String,
    val fileName: String,
)

package unnamed

/** A message typed or recorded on the chat screen; [filePath] is the audio, image or video file to send. */
data class OutgoingMessage(
    @JvmField val id: String,
    val type: String,
    val text: String,
    val filePath: String?,
)

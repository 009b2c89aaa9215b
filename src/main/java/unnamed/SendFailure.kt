package unnamed

/** A message that could not be sent; [retryTargetId] is the group to send again to. */
data class SendFailure(
    val type: ChatType,
    val message: String,
    val canRetry: Boolean,
    val retryTargetId: String?,
)

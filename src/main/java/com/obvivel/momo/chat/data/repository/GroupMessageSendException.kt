package com.obvivel.momo.chat.data.repository

/**
 * Thrown when a message could not be sent to a group.
 *
 * [retryable] tells whether sending may be retried.
 */
class GroupMessageSendException(
    val groupId: String,
    val retryable: Boolean,
    message: String?,
    cause: Exception?
) : Exception(message, cause) {
    /**
     * Short form: not retryable, with no cause.
     */
    constructor(groupId: String, message: String?) : this(groupId, false, message, null)
}

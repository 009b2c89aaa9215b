package unnamed

/**
 * Named-argument construction and copy of the chat screen's state (UnifiedChatUiState is a Java
 * class, whose constructor takes no named arguments).
 */
fun newUnifiedChatUiState(
    isLoading: Boolean,
    header: ChatHeader?,
    messages: List<ChatMessage>,
    groupSenderAvatarById: Map<String, String>,
    errorMessage: String?,
    sendFailure: SendFailure?,
    groupRealtimeMode: PollingState,
): UnifiedChatUiState =
    UnifiedChatUiState(isLoading, header, messages, groupSenderAvatarById, errorMessage, sendFailure, groupRealtimeMode)

/** A copy of the state with only the named fields changed. */
fun UnifiedChatUiState.copy(
    isLoading: Boolean = this.isLoading,
    header: ChatHeader? = this.header,
    messages: List<ChatMessage> = this.messages,
    groupSenderAvatarById: Map<String, String> = this.groupSenderAvatarById,
    errorMessage: String? = this.errorMessage,
    sendFailure: SendFailure? = this.sendFailure,
    groupRealtimeMode: PollingState = this.groupRealtimeMode,
): UnifiedChatUiState =
    UnifiedChatUiState(isLoading, header, messages, groupSenderAvatarById, errorMessage, sendFailure, groupRealtimeMode)

/** The group senders' avatar URLs by sender id. */
val UnifiedChatUiState.avatarMap: Map<String, String> get() = groupSenderAvatarById

/*
 * Holds the screen state of one open chat, either with a single watch or with a group, in one
 * state flow that every loader and sender updates by copying the current value. The fragment sets
 * session and currentUser first, because sendMessage and markMessagesSeen return without effect
 * while either is null. A group session loads its header and member map once, then rebuilds the
 * message list with date separators on every emission of the cached messages. Watch chats are
 * pushed in through showWearerMessages instead. Sends run on chatDispatcher, delete the temporary
 * media file only on success, and turn failures into a sendFailure carrying a retry flag.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.repository.GroupMessageSendException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext

/**
 * The context is cast to Application, so passing any other Context fails with ClassCastException
 * when the view model is built.
 */
class UnifiedChatViewModel(
    context: Context,
    private val chatDispatcher: CoroutineContext,
    private val chatScope: CoroutineScope,
    private val segmentRepository: ChatGroupSender,
    private val memberRepository: ChatMemberRepository,
    private val contextProvider: ChatContextProvider,
    val chatRepository: ChatGroupRepository,
) : AndroidViewModel(context as Application) {

    /**
     * String lookups for separators, headers and errors go through this application context.
     */
    val appContext: Context = context.applicationContext

    /**
     * Starts empty and not loading with realtime mode IDLE, so the first emission shows an empty
     * chat rather than a spinner.
     */
    private val _uiState = MutableStateFlow(
        newUnifiedChatUiState(
            isLoading = false,
            header = null,
            messages = emptyList(),
            groupSenderAvatarById = emptyMap(),
            errorMessage = null,
            sendFailure = null,
            groupRealtimeMode = PollingState.IDLE,
        ),
    )


    /**
     * The mutable flow itself is returned, and stateHolder returns the same instance, so any
     * holder of either property can write the state.
     */
    val uiState: MutableStateFlow<UnifiedChatUiState> get() = _uiState

    /**
     * Callers branch on IndividualChatItem or GroupChatItem; a session of any other subtype
     * matches neither branch.
     */
    private val currentChat: ChatItem? get() = session
    @JvmField var currentUser: ParseUser? = null
    /**
     * Only onCleared touches this job, cancelling it when the view model goes away.
     */
    private var realtimeSubscription: Job? = null
    /**
     * Holds the ids of group messages being sent; add returning false marks a duplicate. The set
     * is synchronized because sends finish on chatDispatcher.
     */
    private val pendingGroupSendIdempotencyKeys: MutableSet<Any> =
        Collections.synchronizedSet(mutableSetOf())
    /**
     * The mode is reset before the job is cancelled, so the last state shows IDLE.
     */
    override fun onCleared() {
        setGroupRealtimeMode(PollingState.IDLE)
        realtimeSubscription?.cancel()
    }

    // --- Message loading ---

    // Drops hidden messages and old separators, then adds a date separator after each day's messages.
    private fun withDateSeparators(messages: ArrayList<ChatMessage>): List<ChatMessage> {
        // Labels, zone, locale and clock are read once so every separator in one rebuild agrees on
        // what today and yesterday are.
        val today = appContext.getString(R.string.today)
        val yesterday = appContext.getString(R.string.yesterday)
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        val now = System.currentTimeMillis()

        // Separators already in the input are dropped, so a list can be rebuilt without doubling
        // them.
        val visible = messages.filter { !it.isHidden && it.type != "separator" }
        if (visible.isEmpty()) return emptyList()

        val result = ArrayList<ChatMessage>()
        var currentDay: ChatDay? = null
        var lastTimestamp = 0L
        var currentDayKey: String? = null
        for (message in visible) {
            val day = chatDayOf(message.timestamp, zone, locale)
            val dayKey = day.key
            // A change of day key closes the previous day, whose separator uses that day's last
            // timestamp. For input A(today), B(today), C(yesterday) the result is A, B,
            // separator(today), C, separator(yesterday).
            if (currentDay != null && dayKey != currentDayKey) {
                result.add(dateSeparatorFor(currentDay, lastTimestamp, now, zone, locale, today, yesterday))
            }
            if (currentDay == null || dayKey != currentDayKey) {
                currentDayKey = dayKey
                currentDay = day
            }
            result.add(message)
            lastTimestamp = message.timestamp
        }
        // Closes the final day, so each day, the last one included, is followed by its separator.
        if (currentDay != null) {
            result.add(dateSeparatorFor(currentDay, lastTimestamp, now, zone, locale, today, yesterday))
        }
        return result
    }

    // --- Send result handling ---

    private fun handleSendError(
        throwable: Throwable,
        chatItem: ChatItem,
        defaultMessage: String,
    ) {
        // Only GroupMessageSendException supplies a message, a retry flag and a group id. Any
        // other error falls back to the default text, retryable true and no target.
        val sendError = throwable as? GroupMessageSendException
        val chatKind = if (chatItem is GroupChatItem) ChatType.GROUP else ChatType.INDIVIDUAL

        showError(
            errorMessage = chatKind,
            message = sendError?.message ?: defaultMessage,
            isRetryable = sendError?.retryable ?: true,
            targetId = sendError?.groupId,
        )
    }

    /**
     * The first argument is the chat type, not a text. Only sendFailure changes, and errorMessage
     * is left as it was.
     */
    private fun showError(errorMessage: ChatType, message: String, isRetryable: Boolean, targetId: String?) {
        _uiState.value = _uiState.value.copy(
            sendFailure = SendFailure(errorMessage, message, isRetryable, targetId),
        )
    }

    // --- Realtime ---

    private suspend fun loadGroupMembers(group: GroupChatItem) {
        try {
            // If the group is not found the method returns quietly and the header is left
            // unchanged.
            val remoteGroup = chatRepository.fetchGroup(group.id) ?: return
            val members = chatRepository.fetchMembers(remoteGroup)
            // Keys are name, or fallbackName only when name is null. A blank name is not replaced
            // and that member is skipped, and with duplicate keys toMap keeps the last member.
            val senderAvatarMap = members
                .mapNotNull { member ->
                    val avatarUrl = member.name ?: member.fallbackName
                    if (avatarUrl.isNullOrBlank()) {
                        null
                    } else {
                        avatarUrl to member.value
                    }
                }
                .toMap()

            _uiState.value = _uiState.value.copy(
                header = ChatHeader(
                    name = remoteGroup.name ?: group.name.orEmpty(),
                    detail = appContext.getString(R.string.group_chat_members, members.size),
                    avatarUrl = remoteGroup.avatar?.url,
                    isGroup = true,
                    isOnline = false,
                    allowVideocall = true,
                ),
                groupSenderAvatarById = senderAvatarMap,
            )
            // The refresh runs after the header is set, so if it fails the header stays and an
            // error text is added.
            chatRepository.refreshGroup(remoteGroup)
        } catch (e: Throwable) {
            // Any failure, including one from fetchGroup, becomes the cached-data error, but
            // cancellation is rethrown there.
            handleRefreshError("group session", e)
        }
    }

    private fun handleRefreshError(target: String, e: Throwable) {
        // Rethrowing lets scope cancellation end the coroutine instead of showing up as a refresh
        // error.
        if (e is CancellationException) throw e
        Timber.i("Error refreshing chat")
        Timber.e(e, "UnifiedChatViewModel: Error refreshing $target")
        _uiState.value = _uiState.value.copy(
            errorMessage = appContext.getString(R.string.error_refresh_chat_showing_cached),
        )
    }

    private fun setGroupRealtimeMode(mode: PollingState) {
        // Returns early when the mode is unchanged, so no new state is written.
        if (_uiState.value.groupRealtimeMode == mode) return
        _uiState.value = _uiState.value.copy(groupRealtimeMode = mode)
    }

    // --- Messages ---

    private fun deleteTempFile(path: String, label: String) {
        // A blank path means there is no file to remove.
        if (path.isBlank()) return
        try {
            val file = File(path)
            // A failed delete is only logged, and the send still counts as successful.
            if (file.exists() && !file.delete()) {
                Timber.d("Could not delete temp %s file: %s", label, path)
            }
        } catch (e: Exception) {
            Timber.i("Error deleting temp %s file", label)
            Timber.e(e, "UnifiedChatViewModel: Error deleting temp $label file")
        }
    }

    suspend fun sendMessage(outgoingMessage: OutgoingMessage) {
        // Without an open chat or a signed-in user, nothing is sent and no error is shown.
        val chatItem = currentChat ?: return
        val user = currentUser ?: return

        try {
            when (val target = chatItem) {
            is IndividualChatItem -> coroutineScope {
                sendIndividualMessage(outgoingMessage, target, user)
            }
            is GroupChatItem -> coroutineScope {
                sendGroupMessage(outgoingMessage, target)
            }
            }
        } finally {
            // Realtime mode returns to IDLE after every send, whether it succeeds, fails or is
            // cancelled.
            setGroupRealtimeMode(PollingState.IDLE)
        }

    }

    // --- Session ---

    /** The chat open on the screen; the fragment sets it with [currentUser]. */
    @JvmField
    var session: ChatSessionItem? = null

    val activeChat: ChatSessionItem? get() = session

    /** Sends started from the screen run in this scope, on [dispatcher]. */
    @JvmField
    val scope: CoroutineScope = chatScope

    @JvmField
    val dispatcher: CoroutineContext = chatDispatcher

    /** The chats with the watches. */
    val repository: ChatGroupSender get() = segmentRepository

    val stateHolder: MutableStateFlow<UnifiedChatUiState> get() = _uiState

    fun showRefreshError(target: String, e: Throwable) {
        handleRefreshError(target, e)
    }

    /** Shows the cached messages of the chat with a watch, newest first. */
    fun showWearerMessages(entities: List<ChatEntity>) {
        // The sender "app" marks a message as the user's own. The media slot takes audio, then
        // image, then video.
        val messages = ArrayList<ChatMessage>()
        // Entities are sorted newest first, so each day's separator follows the oldest message of
        // that day.
        for (entity in entities.sortedByDescending { it.createdAt }) {
            messages.add(
                ChatMessage(
                    entity.id, entity.receiver, null, null, entity.createdAt, entity.type, entity.text, entity.status,
                    entity.sender == "app", entity.audio ?: entity.image ?: entity.video, entity.audioDuration,
                ),
            )
        }
        _uiState.value = _uiState.value.copy(isLoading = false, messages = withDateSeparators(messages))
    }

    /**
     * Loads the group's header and members, then shows its cached messages as they change, until
     * the caller is cancelled.
     */
    suspend fun loadGroupSession(group: GroupChatItem, user: ParseUser) {
        // isLoading stays true until the message flow first emits.
        _uiState.value = _uiState.value.copy(isLoading = true)
        loadGroupMembers(group)
        // collect suspends until the caller is cancelled, and each emission replaces the whole
        // list.
        chatRepository.getMessagesFlow(group.groupId).collect { entities ->
            val messages = ArrayList<ChatMessage>()
            for (entity in entities.sortedByDescending { it.createdAt }) {
                messages.add(
                    ChatMessage(
                        entity.id, entity.senderId, entity.senderName, entity.senderAvatar, entity.createdAt, entity.type,
                        entity.text, entity.status, entity.senderId == user.objectId,
                        entity.audio ?: entity.image ?: entity.video, entity.audioDuration,
                    ),
                )
            }
            _uiState.value = _uiState.value.copy(isLoading = false, messages = withDateSeparators(messages))
        }
    }

    /** Marks the open chat read up to [timestamp]. */
    fun markMessagesSeen(timestamp: Long) {
        val chat = currentChat ?: return
        val user = currentUser ?: return
        // The work is launched and not awaited, and any failure is only logged.
        chatScope.launch(chatDispatcher) {
            try {
                when (chat) {
                    is IndividualChatItem -> segmentRepository.markViewed(chat.wearer, user, timestamp)
                    is GroupChatItem -> chatRepository.markViewed(chat.groupId, timestamp)
                }
            } catch (e: Exception) {
                Timber.e(e, "UnifiedChatViewModel: Error marking messages seen")
            }
        }
    }

    private suspend fun sendIndividualMessage(message: OutgoingMessage, target: IndividualChatItem, user: ParseUser) {
        try {
            // The temp file is deleted only after the send returns, so a failed send keeps the
            // file for a retry.
            withContext(chatDispatcher) { segmentRepository.send(target.wearer, user, message) }
            message.filePath?.let { deleteTempFile(it, message.type) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "UnifiedChatViewModel: Error sending message")
            handleSendError(e, target, appContext.getString(R.string.error_send_text_failed_retry))
        }
    }

    /** A message whose id is already being sent is not sent twice. */
    private suspend fun sendGroupMessage(message: OutgoingMessage, target: GroupChatItem) {
        val user = currentUser ?: return
        // A second call with an id that is still pending returns at once, without sending and
        // without an error.
        if (!pendingGroupSendIdempotencyKeys.add(message.id)) return
        try {
            val group = withContext(chatDispatcher) { chatRepository.getGroupById(target.groupId) }
            if (group == null) {
                // A missing group is reported as retryable and tagged with its group id.
                showError(ChatType.GROUP, appContext.getString(R.string.error_send_text_group_unavailable), true, target.groupId)
                return
            }
            withContext(chatDispatcher) { chatRepository.sendGroupMessage(group, user, message) }
            message.filePath?.let { deleteTempFile(it, message.type) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "UnifiedChatViewModel: Error sending group message")
            handleSendError(e, target, appContext.getString(R.string.error_send_text_failed_retry))
        } finally {
            // The key is released on every path, including the early return, so a later retry with
            // the same id can proceed.
            pendingGroupSendIdempotencyKeys.remove(message.id)
        }
    }
}

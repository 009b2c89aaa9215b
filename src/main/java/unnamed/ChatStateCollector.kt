/*
 * Routes one of two flows into UnifiedChatFragment, chosen by kind. Kind 0 receives chat-deleted
 * events and leaves an open group screen when its group is removed; any other kind receives
 * UnifiedChatUiState and renders it. For a state, handleState refreshes the header views and
 * rebuilds the adapter list only when the message list or avatar map instance changed. It then
 * marks messages seen up to the newest timestamp and shows one-shot error or send-failure banners,
 * clearing them in the view model's uiState. The fragment's messages, avatarMap, lastTimestamp and
 * preloadedAvatars fields record what was last applied, so each emission redoes only what changed.
 */
package unnamed

import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ChatStateCollector(
    val fragment: UnifiedChatFragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null event is ignored, while a value of another type would fail this cast.
                val event = value as ChatDeletedEvent?
                if (event != null) {
                    val chatId = event.chatId
                    val frag = fragment
                    val current = frag.currentChat
                    // Only a group chat whose groupId equals the deleted id triggers the exit;
                    // wearer chats and other groups stay open.
                    if (current is GroupChatItem && current.groupId == chatId) {
                        Timber.wtf("Group deleted while open: $chatId")
                        Toast.makeText(frag.requireContext(), R.string.group_deleted_while_open_toast, Toast.LENGTH_LONG).show()
                        // Pops back to the chat list without removing it (inclusive is false), so
                        // the user lands on the list.
                        frag.findNavController().popBackStack(R.id.chatListFragment, false)
                    }
                }
            }
            else -> handleState(value as UnifiedChatUiState)
        }
    }

    suspend fun handleState(state: UnifiedChatUiState) {
        val frag = fragment
        frag.onUiStateChanged()

        if (frag.currentChat is GroupChatItem) {
            val newMode = state.groupRealtimeMode
            // Compared by reference, so an equal but distinct mode object still counts as a change
            // and is reassigned.
            if (newMode !== frag.realtimeMode) {
                Timber.d("Group realtime mode changed: $newMode")
                frag.realtimeMode = state.groupRealtimeMode
            }
        }

        val header = state.header
        val messages = state.messages
        if (header != null) {
            val isGroup = header.isGroup
            val newSubtitle = header.subtitle
            val binding = frag.binding
            binding.title.text = header.title
            binding.subtitle.text = newSubtitle ?: ""
            binding.subtitle.visibility =
                if (newSubtitle != null && !newSubtitle.isBlank()) View.VISIBLE else View.GONE
            val fallback = if (header.useGroupAvatar) R.drawable.ic_group_avatar else 2131231856
            Glide.with(binding.avatar.context).load(header.avatarUrl).placeholder(fallback).error(fallback).into(binding.avatar)
            binding.badge.visibility = if (header.showBadge) View.VISIBLE else View.GONE
            frag.hasHeader = isGroup
            binding.expand.visibility = if (isGroup) View.VISIBLE else View.GONE
            // Without noLengthLimit the input is capped at 46 characters; the empty array removes
            // any cap left by an earlier state.
            binding.input.filters = if (header.noLengthLimit) {
                emptyArray()
            } else {
                arrayOf(InputFilter.LengthFilter(46))
            }
        }

        val avatarMap = state.avatarMap
        // Reference comparison against the last applied instances: a new list or map object
        // triggers a full rebuild even if its contents are equal, while an unchanged pair skips
        // the submit and avatar preloading.
        if (frag.messages !== messages || frag.avatarMap !== avatarMap) {
            val items = messages.map { message ->
                val chat = frag.currentChat
                val chatId = when (chat) {
                    is WearerChatItem -> chat.wearer.objectId
                    is GroupChatItem -> chat.groupId
                    // With no chat open, items get an empty chatId.
                    null -> ""
                }
                if (message.isSeparator) {
                    // Separators become app-sourced items of type separator that carry the message
                    // text and no sender, media or listened flag.
                    ChatMessageItem(
                        message.id, chatId, message.timestamp, "app", "", "sent", "separator",
                        null, null, null, message.text, null, false, null
                    )
                } else {
                    val source = if (message.isFromApp) "app" else "watch"
                    // In a wearer chat the sender is derived rather than read from the message:
                    // app messages get the wearer's objectId and the others get the fragment
                    // user's objectId; group chats keep message.senderId.
                    val senderId = when (val current = frag.currentChat) {
                        is WearerChatItem -> (if (message.isFromApp) current.wearer else frag.user).objectId
                        is GroupChatItem, null -> message.senderId
                    }
                    val item = ChatMessageItem(
                        message.id, chatId, message.timestamp, source, senderId, message.status, message.type,
                        message.mediaUrl, message.mediaDuration, message.mediaType, message.text,
                        message.thumbnailUrl, message.listened, message.localPath
                    )
                    if (chat is GroupChatItem && !message.isFromApp && !message.isSeparator) {
                        item.senderName = message.senderName
                        // The avatar map entry wins; a missing or blank entry falls back to the
                        // message's own avatarUrl, which may itself be null.
                        var avatar = avatarMap[message.senderId]
                        if (avatar == null || avatar.isBlank()) {
                            avatar = message.avatarUrl
                        }
                        item.senderAvatar = avatar
                    }
                    item
                }
            }
            if (frag.currentChat is GroupChatItem) {
                // runCatching turns any exception from Glide.with into a skipped preload instead
                // of a failure of this collector.
                val glide = runCatching { Glide.with(frag) }.getOrNull()
                if (glide != null) {
                    // Preload each group member avatar only once
                    messages.asSequence()
                        .filter { !it.isFromApp && !it.isSeparator }
                        .mapNotNull { message ->
                            state.avatarMap[message.senderId]?.takeIf { !it.isBlank() } ?: message.avatarUrl
                        }
                        .distinct()
                        .forEach { url ->
                            if (frag.preloadedAvatars.add(url)) {
                                // add returns false for a URL already in the set, so a URL
                                // preloaded on an earlier emission is not loaded again.
                                glide.load(url).preload()
                            }
                        }
                }
            }
            frag.adapter.submit(items)
            // Recorded after submit so the next emission compares against what the adapter now
            // holds.
            frag.messages = messages
            frag.avatarMap = avatarMap
        }

        // Gives the newest non-separator timestamp, or 0 for an empty list; for example,
        // timestamps 100 and 250 give 250.
        val latest = messages.asSequence()
            .filterNot { it.isSeparator }
            .maxOfOrNull { it.timestamp } ?: 0L
        // Only a strictly newer timestamp calls markMessagesSeen, so re-emitting the same list
        // marks nothing again.
        if (latest > frag.lastTimestamp) {
            frag.lastTimestamp = latest
            frag.viewModel().markMessagesSeen(latest)
        }

        val error = state.errorMessage
        val description = error
        // The error is shown once and then cleared in uiState, so a later emission carrying the
        // same state does not show it again.
        if (description != null) {
            frag.showError(description, true, R.string.dismiss, null)
            val uiState = frag.viewModel().uiState
            if (uiState.value.errorMessage != null) {
                uiState.value = uiState.value.copy(errorMessage = null)
            }
        }

        val data1 = state.sendFailure
        val data = data1
        if (data != null) {
            val message = data.message
            val retryId = data.retryTargetId
            // Retry is offered only for group send failures that have canRetry and a non-blank
            // retryTargetId; any other failure gets a dismiss button.
            if (data.type == ChatType.GROUP && data.canRetry && retryId != null && !retryId.isBlank()) {
                frag.showError(message, true, R.string.button_retry) { frag.retryFailedSend(data) }
            } else {
                frag.showError(message, true, R.string.dismiss, null)
            }
            // Cleared the same way as errorMessage, so the failure banner appears once.
            val uiState = frag.viewModel().uiState
            if (uiState.value.sendFailure != null) {
                uiState.value = uiState.value.copy(sendFailure = null)
            }
        }
    }
}

/*
 * Immutable snapshot of a chat screen's UI state: a loading flag, header, messages, sender avatar
 * map, error text, send failure and group real-time mode. It follows the Kotlin data class
 * pattern, with equals, hashCode and toString based on all seven field values. A static copy
 * builds a new state that takes each field either from an existing state or from a new argument.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UnifiedChatUiState {
    public final boolean isLoading;
    /**
     * The header, error message and send failure may be null, because equals and hashCode allow
     * for that. The messages, the avatar map and groupRealtimeMode are dereferenced in hashCode,
     * so they must not be null.
     */
    public final ChatHeader header;
    public final List<ChatMessage> messages;
    public final Map<String, String> groupSenderAvatarById;
    public final String errorMessage;
    public final SendFailure sendFailure;
    public final PollingState groupRealtimeMode;

    public UnifiedChatUiState(boolean isLoading, ChatHeader header, List messages, Map groupSenderAvatarById,
            String errorMessage, SendFailure sendFailure, PollingState groupRealtimeMode) {
        this.isLoading = isLoading;
        this.header = header;
        this.messages = messages;
        this.groupSenderAvatarById = groupSenderAvatarById;
        this.errorMessage = errorMessage;
        this.sendFailure = sendFailure;
        this.groupRealtimeMode = groupRealtimeMode;
    }

    // Each set bit in mask keeps the field's value from state instead of the given one.
    public static UnifiedChatUiState copy(UnifiedChatUiState state, boolean isLoading, ChatHeader header, List messages,
            Map groupSenderAvatarById, String errorMessage, SendFailure sendFailure,
            PollingState groupRealtimeMode, int mask) {
        // Example: mask 0x7E keeps every field except isLoading, so copy(state, true, ...) only
        // turns loading on. Mask 0 takes every given argument.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        ChatHeader newHeader = (mask & 2) != 0 ? state.header : header;
        List newMessages = (mask & 4) != 0 ? state.messages : messages;
        Map newGroupSenderAvatarById = (mask & 8) != 0 ? state.groupSenderAvatarById : groupSenderAvatarById;
        String newErrorMessage = (mask & 0x10) != 0 ? state.errorMessage : errorMessage;
        SendFailure newSendFailure = (mask & 0x20) != 0 ? state.sendFailure : sendFailure;
        PollingState newGroupRealtimeMode = (mask & 0x40) != 0 ? state.groupRealtimeMode : groupRealtimeMode;
        return new UnifiedChatUiState(newIsLoading, newHeader, newMessages, newGroupSenderAvatarById, newErrorMessage,
                newSendFailure, newGroupRealtimeMode);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnifiedChatUiState)) {
            return false;
        }
        UnifiedChatUiState other = (UnifiedChatUiState) o;
        if (isLoading != other.isLoading) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(header, other.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(messages, other.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupSenderAvatarById, other.groupSenderAvatarById)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(sendFailure, other.sendFailure)) {
            return false;
        }
        // Unlike the fields above, the last field is compared by reference.
        return groupRealtimeMode == other.groupRealtimeMode;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, and
        // null fields add 0. For example, with isLoading true the start value is
        // Boolean.hashCode(true) * 31.
        int result = Boolean.hashCode(isLoading) * 31;
        result = (result + (header == null ? 0 : header.hashCode())) * 31;
        result = (messages.hashCode() + result) * 31;
        result = (groupSenderAvatarById.hashCode() + result) * 31;
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        result = (result + (sendFailure != null ? sendFailure.hashCode() : 0)) * 31;
        // The last field is added without a further multiply by 31.
        return groupRealtimeMode.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field by name, for example UnifiedChatUiState(isLoading=false, header=null,
        // ...).
        return "UnifiedChatUiState(isLoading=" + isLoading + ", header=" + header + ", messages=" + messages
                + ", groupSenderAvatarById=" + groupSenderAvatarById + ", errorMessage=" + errorMessage
                + ", sendFailure=" + sendFailure + ", groupRealtimeMode=" + groupRealtimeMode + ")";
    }
}

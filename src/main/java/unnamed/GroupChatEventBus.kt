package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells open chat screens that a group was deleted. */
class GroupChatEventBus {
    private val mutableEvents = MutableSharedFlow<ChatDeletedEvent?>(extraBufferCapacity = 16)
    val events: SharedFlow<ChatDeletedEvent?> = mutableEvents

    fun emit(event: ChatDeletedEvent) {
        mutableEvents.tryEmit(event)
    }
}

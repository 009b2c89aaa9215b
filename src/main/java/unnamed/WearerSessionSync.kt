/*
 * Acts as a suspend function of a CoroutineScope that sets up a one-to-one chat with the group's
 * wearer. It first writes a chat header built from the wearer's fields into the view model state.
 * It then launches a session send in the given scope and collects the repository's chat flow into
 * the view model. The header is therefore set before any message arrives.
 */
package unnamed

import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WearerSessionSync(
    private val viewModel: UnifiedChatViewModel,
    private val group: GroupSession,
    private val currentUser: ParseUser,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** Shows the chat with the watch and keeps it current until the caller is cancelled. */
    override suspend fun invoke(scope: CoroutineScope) {
        syncWearer(viewModel, group, currentUser, scope)
    }

    /**
     * Any Throwable from sendSession is passed to showRefreshError under the "individual session"
     * label, so it does not cancel the surrounding scope.
     */
    private suspend fun WearerSessionSync.sendIndividualSession(
        viewModel: UnifiedChatViewModel,
        group: GroupSession,
        currentUser: ParseUser
    ) {
        try {
            viewModel.repository.sendSession(group.wearer, currentUser)
        } catch (throwable: Throwable) {
            viewModel.showRefreshError("individual session", throwable)
        }
    }

    suspend fun WearerSessionSync.syncWearer(
        viewModel: UnifiedChatViewModel,
        group: GroupSession,
        currentUser: ParseUser,
        scope: CoroutineScope,
    ) {
        val wearer = group.wearer
        val state = viewModel.stateHolder.value
        // Only the header is replaced in the copied state, and isGroupChat is fixed to false on
        // this path.
        viewModel.stateHolder.value = state.copy(
            header = ChatHeaderInfo(
                name = wearer.name(),
                imageUrl = wearer.image?.url,
                isGroupChat = false,
                hasVideocall = wearer.hasVideocall(),
                hasImageMessage = wearer.model.hasImageMessage(),
                hasUnlimitedMessageLength = wearer.hasUnlimitedMessageLength(),
                deviceId = wearer.deviceId,
                modelInt = wearer.modelInt,
            )
        )
        // Launching the send separately lets it run alongside the collection below instead of
        // delaying it.
        scope.launch { sendIndividualSession(viewModel, group, currentUser) }
        // collect suspends until the flow completes or the caller is cancelled, so this call does
        // not return while the chat is shown.
        viewModel.repository.chatsFlow(wearer, currentUser).collect { viewModel.showWearerMessages(it) }
    }
}

/*
 * Runs one of several coroutine bodies for a UnifiedChatFragment, chosen by caseId. Cases 1, 3 and
 * 5 each build a new instance with the paired even id (0, 2, 4) inside repeatOnLifecycle(STARTED).
 * That way, collecting the event bus, collecting the view model's UI state and the periodic chat
 * refresh start each time the view starts and are cancelled when it stops. Case 6 runs
 * SyncWatchesAction while the view is at least CREATED. Any other id loads the chat session on the
 * view model's dispatcher.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ChatFragmentLambda(
    val caseId: Int,
    val chatFragment: UnifiedChatFragment
) {

    /**
     * Suspends until the chosen body returns or its coroutine is cancelled.
     */
    suspend fun invokeSuspend() {

        when (caseId) {

            0 -> {
                val groupChatEventBus: GroupChatEventBus =
                    chatFragment.groupChatEventBus

                groupChatEventBus.events.collect(
                    ChatStateCollector(chatFragment, 0)
                )
            }

            1 -> {
                with(chatFragment.viewLifecycleOwner) {
                    // repeatOnLifecycle starts the block each time the view lifecycle reaches
                    // STARTED and cancels it when it drops below, so event-bus values are not
                    // collected while the view is stopped.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        ChatFragmentLambda(0, chatFragment)
                            .invokeSuspend()
                    }
                }
            }

            2 -> {
                chatFragment.viewModel.uiState
                    .collect(
                        ChatStateCollector(
                            chatFragment,
                            1
                        )
                    )
            }

            3 -> {
                with(chatFragment.viewLifecycleOwner) {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        ChatFragmentLambda(2, chatFragment)
                            .invokeSuspend()
                    }
                }
            }

            4 -> {
                // refresh every 30 seconds
                while (true) {

                    chatFragment.refreshChats()

                    // The loop has no exit: the first refresh runs at once, then one every 30000
                    // ms, until cancellation, such as the STARTED scope of case 5 ending.
                    delay(30_000L)
                }
            }

            5 -> {
                with(chatFragment.viewLifecycleOwner) {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        ChatFragmentLambda(4, chatFragment)
                            .invokeSuspend()
                    }
                }
            }

            6 -> {
                with(chatFragment.viewLifecycleOwner) {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        SyncWatchesAction(
                            chatFragment
                        ).run()
                    }
                }
            }

            else -> {
                val viewModel = chatFragment.viewModel
                // Returns without loading when there is no active chat or no current user.
                val cg = viewModel.activeChat ?: return

                val pu = viewModel.currentUser ?: return

                withContext(viewModel.dispatcher) {
                    ChatSessionLoader(cg, viewModel, pu).run()
                }
            }
        }
    }
}

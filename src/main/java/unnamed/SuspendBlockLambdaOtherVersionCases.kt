/*
 * Runs one of several suspend bodies, picked by an integer variant, against Parse users, chat
 * repositories and screen view models. runVariant dispatches on the variant, and any variant not
 * listed falls into the sign-in handling. Which of firstArg and secondArg holds the view model or
 * repository differs from one variant to the next. Most bodies catch their exceptions and turn
 * them into log lines or state updates, so callers usually get Unit rather than an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

// Cases moved out of SuspendBlockLambda (variants 0, 5, 6, 7, 20, 21, 23, 25 and the else case), written for
// another version of their screens: the profile photo upload (SaveCallbackAdapter), the chat group members and
// messages (ChatGroupRepository.memberDataSource, ChatRepository.chatDatabase, ChatMessageRoom, RoomQueries,
// GroupMembersViewModel with isLoading/repository/context), a LiveQuery client watch (LiveQueryConnection), an
// item list (ItemListViewModel) and a sign-in state (SignInViewModel, SignInState); the current screens do not
// have these types; nothing creates them; left out of the build, see README. The else case of runVariant now
// throws in SuspendBlockLambda.
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal class SuspendBlockLambdaOtherVersionCases(
    private val variant: Int,
    private val firstArg: Any?,
    private var secondArg: Any?,
) {
    private suspend fun runVariant(): Any? = when (variant) {
        0 -> uploadProfileImage()
        5 -> loadGroupMembers()
        6 -> {
            // Looks up the chat's sync row by the chat id in secondArg and gives its timestamp, or
            // 0L when no row exists.
            val entity = (firstArg as ChatRepository).chatDatabase.chatSyncDao().findByChatId(secondArg as String)
            if (entity != null) entity.timestamp else 0L
        }
        7 -> insertOrUpdateChatMessage()
        20 -> loadMembersIntoViewModel()
        21 -> removeMember()
        23 -> watchLiveQueryClient()
        25 -> loadItems()
        else -> handleSignInState()
    }

    private suspend fun uploadProfileImage(): Any? {
        val self = firstArg as ParseUser
        val photoFile = File(secondArg as String)
        val parseFile = ParseFile(photoFile)
        // The file is saved synchronously before it is put on the user, so the user's image field
        // points at an uploaded file.
        parseFile.save()
        self.put("image", parseFile)
        // Suspends until SaveCallbackAdapter resumes the continuation from the background save's
        // callback.
        suspendCancellableCoroutine<Any?> { continuation ->
            self.saveInBackground(SaveCallbackAdapter(continuation, 1))
        }
        return Unit
    }

    private suspend fun loadGroupMembers(): Any? {
        val repository = secondArg as ChatGroupRepository
        val members = repository.memberDataSource.getMembers(firstArg as ChatGroup) as List<GroupMember>
        Timber.d(null as String?)
        val items = ArrayList<Any>()
        for (member in members) {
            // A member that fails to map is logged and skipped, so the list can be shorter than
            // the source, or empty, rather than failing as a whole.
            val item = try {
                ChatGroupRepository.toMemberItem(repository, member)
            } catch (e: Exception) {
                Timber.e(e, "ChatGroupRepository: Error mapping member")
                null
            }
            if (item != null) {
                items.add(item)
            }
        }
        return items
    }

    private suspend fun insertOrUpdateChatMessage(): Any? {
        val database = (secondArg as ChatRepository).chatDatabase
        val message = firstArg as ChatMessageRoom
        try {
            val dao = database.chatMessageDao()
            // The existence check by message id picks the write: query kind 0 for a new message
            // and kind 1 for an existing one.
            val exists = RoomQueries.runBlockingQuery(dao.database, true, false, MessageExistsQuery(message.id, 0)) as Boolean
            if (!exists) {
                val insertDao = database.chatMessageDao()
                RoomQueries.runSuspendingQuery(insertDao.database, false, true, MessageWriteQuery(insertDao, message, 0))
            } else {
                val updateDao = database.chatMessageDao()
                RoomQueries.runSuspendingQuery(updateDao.database, false, true, MessageWriteQuery(updateDao, message, 1))
            }
        } catch (e: Exception) {
            Timber.w(null as String?)
            Timber.e(
                e,
                "ChatRepository: Error in insertOrUpdateChatMessageRoom for message id=" + message.id
            )
        }
        return Unit
    }

    private suspend fun loadMembersIntoViewModel(): Any? {
        val viewModel = secondArg as GroupMembersViewModel
        val isLoading = viewModel.isLoading
        try {
            val members = viewModel.repository.getGroupMembers(firstArg as ChatGroup) as List<*>
            viewModel.members.update(members)
            // isLoading is cleared on both the success and the error path.
            isLoading.update(false)
        } catch (e: Exception) {
            Timber.e(e, "GroupMembersViewModel: Error loading members")
            // Falls back to the resource text when the exception has no message.
            val message = e.message ?: viewModel.context.getString(R.string.error_loading_members)
            viewModel.errorMessage.update(message)
            isLoading.update(false)
        }
        return Unit
    }

    private suspend fun removeMember(): Any? {
        val viewModel = secondArg as GroupMembersViewModel
        val context = viewModel.context
        val errorMessage = viewModel.errorMessage
        try {
            viewModel.repository.removeGroupMember(firstArg as GroupMember)
        } catch (e: ParseException) {
            Timber.w(null as String?)
            // Parse codes 4001 to 4003 each map to their own message; for example, 4002 gives
            // error_group_min_parents. Any other code, and any non-Parse exception, shows the
            // generic error.
            val messageRes = when (e.code) {
                4001 -> R.string.error_group_min_members
                4002 -> R.string.error_group_min_parents
                4003 -> R.string.error_group_min_wearers
                else -> null
            }
            errorMessage.update(context.getString(messageRes ?: R.string.error_group_generic))
        } catch (e: Exception) {
            Timber.e(e, "GroupMembersViewModel: Error removing member")
            errorMessage.update(context.getString(R.string.error_group_generic))
        }
        return Unit
    }

    private suspend fun watchLiveQueryClient(): Any? {
        val connection = secondArg as LiveQueryConnection
        // Poll once a second until the client has been dropped.
        do {
            delay(1000L)
        } while (connection.client != null)
        Timber.v(null as String?)
        (firstArg as ProducerScope<Any?>).close(IllegalStateException("LiveQuery client invalidated"))
        return Unit
    }

    private suspend fun loadItems(): Any? {
        val viewModel = firstArg as ItemListViewModel
        val itemsState = viewModel.itemsState
        // LOADING is posted before the fetch. It is then replaced by either the items or an error
        // that carries no data.
        itemsState.update(LoadResult(LoadStatus.LOADING, null, null))
        try {
            val items = viewModel.repository.fetchItems(secondArg as String) as List<*>
            itemsState.update(LoadResult(LoadStatus.LOAD_SUCCESS, items, null))
        } catch (e: Exception) {
            Timber.e(null as String?)
            itemsState.update(LoadResult(LoadStatus.LOAD_ERROR, null, null))
        }
        return Unit
    }

    private suspend fun handleSignInState(): Any? {
        val viewModel = firstArg as SignInViewModel
        // A success passes its user to onSignedIn, in-progress does nothing, and a failure emits
        // the login error message; any other state type throws.
        when (val state = secondArg as SignInState) {
            is SignInSucceeded -> SignInViewModel.onSignedIn(viewModel, state.user)
            is SignInInProgress -> Unit
            is SignInFailed -> viewModel.messages.emit(ResourceMessage(R.string.login_error_message))
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}

// SuspendLambda and its base class are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.addfirstwatch.ui.fragments.InsertSimFragment
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.obvivel.momo.chat.data.remote.model.GroupMessage
import com.obvivel.momo.linkwatch.ui.fragments.ConfigureSIMFragment
import com.obvivel.momo.models.Wearer
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Suspend block shared by several call sites; [variant] selects which body runs.
 */
internal class SuspendBlockLambda private constructor(

    private val variant: Int,
    private val firstArg: Any?,
    private var secondArg: Any?,
    completion: Continuation<*>?,
    // Only used by variant 16: size of the recent emoji group before the refresh.
    private val previousRecentCount: Int,

) : SuspendLambda(2, completion as Continuation<Any?>?), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not started yet, 1 means it has started and any later resume carries
     * its final result.
     */
    private var label: Int = 0

    constructor(arg: Any?, completion: Continuation<*>?, variant: Int) :
        this(variant, arg, null, completion, 0)

    /**
     * This constructor swaps its arguments: `second` becomes firstArg and `first` becomes
     * secondArg, so callers pass them in the opposite order from the other constructors.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, variant: Int) :
        this(variant, second, first, completion, 0)

    constructor(arg: Any?, text: String?, completion: Continuation<*>?, variant: Int) :
        this(variant, arg, text, completion, 0)

    override fun invokeSuspend(
        `$result`: Result<Any?>
    ): kotlin.Any? {

        return when (label) {

            0 -> {
                // A failure passed in for the first resume is thrown here before the body runs.
                `$result`.getOrThrow()
                label = 1
                // The body resumes this continuation once it completes after a suspension.
                this::runVariant.startCoroutineUninterceptedOrReturn(this)
            }

            // The body finished after a suspension, so its result or error arrives here.
            1 -> `$result`.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        }
    }

    private suspend fun runVariant(): Any? = when (variant) {
        0 -> uploadProfileImage()
        5 -> loadGroupMembers()
        6 -> {
            val entity = (firstArg as ChatRepository).chatDatabase.chatSyncDao().findByChatId(secondArg as String)
            // 0L means no sync record exists for this chat.
            if (entity != null) entity.timestamp else 0L
        }
        7 -> insertOrUpdateChatMessage()
        8 -> applyMobileNetworkOperator()
        14 -> publishLoginError()
        20 -> loadMembersIntoViewModel()
        21 -> removeMember()
        22 -> findMessageByUlid()
        23 -> watchLiveQueryClient()
        24 -> {
            (secondArg as ProducerScope<Any?>).send(firstArg as ChatGroup)
            Unit
        }
        25 -> loadItems()
        26 -> waitForFirstInteraction()
        else -> handleSignInState()
    }

    private suspend fun uploadProfileImage(): Any? {
        val self = firstArg as ParseUser
        val photoFile = File(secondArg as String)
        val parseFile = ParseFile(photoFile)
        // The file is saved before it is attached, so the user refers to a stored file.
        parseFile.save()
        self.put("image", parseFile)
        // Suspends until the save callback resumes the continuation.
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
            // A member that fails to map is logged and left out, so the result may be shorter than
            // the input.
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
            // The existence check picks the write mode: 0 inserts a new row, 1 updates the
            // existing one.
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

    private suspend fun applyMobileNetworkOperator(): Any? {
        val fragment = firstArg as ConfigureSIMFragment
        val wearer = fragment.simConfigViewModel.wearer.currentValue() as Wearer?
        val operator = fragment.mobileNetworkOperatorRepository.fetchOperator() as MobileNetworkOperator?
        if (wearer != null) {
            wearer.setMobileNetworkOperator(operator)
        }
        val wearerViewModel = fragment.wearerViewModel
        if (wearer != null) {
            wearerViewModel.selectedWearer.update(wearer)
        }
        fragment.requireActivity().runOnUiThread(FragmentRunnable(fragment, 13))
        return Unit
    }

    private suspend fun publishLoginError(): Any? {
        val viewModel = firstArg as LoginViewModel
        val error = secondArg as Exception
        // Only a ParseException is mapped to a specific status. Every other error becomes
        // LOGIN_ERROR.
        val status = if (error !is ParseException) {
            Timber.i(null as String?)
            LoginStatus.LOGIN_ERROR
        } else {
            Timber.i(null as String?)
            LoginViewModel.statusForParseError(viewModel, error) as LoginStatus
        }
        Timber.d(null as String?)
        viewModel.loginStatus.update(status)
        return Unit
    }

    private suspend fun loadMembersIntoViewModel(): Any? {
        val viewModel = secondArg as GroupMembersViewModel
        val isLoading = viewModel.isLoading
        try {
            val members = viewModel.repository.getGroupMembers(firstArg as ChatGroup) as List<*>
            viewModel.members.update(members)
            isLoading.update(false)
        } catch (e: Exception) {
            Timber.e(e, "GroupMembersViewModel: Error loading members")
            // The localized fallback is used when the exception carries no message.
            val message = e.message ?: viewModel.context.getString(R.string.error_loading_members)
            viewModel.errorMessage.update(message)
            // isLoading is reset on both the success and failure paths.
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
            // Only codes 4001 to 4003 get a specific message. Every other ParseException gets the
            // generic one.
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

    private suspend fun findMessageByUlid(): Any? {
        return try {
            // Ordering by updatedAt descending with a limit of 1 yields the most recently updated
            // match. It is null when nothing matches or the query fails.
            val query = ParseQuery.getQuery(GroupMessage::class.java)
                .whereEqualTo("group", firstArg as ChatGroup)
                .whereEqualTo("ulid", secondArg as String)
                .orderByDescending("updatedAt")
                .include("user")
                .include("wearer")
                .setLimit(1)
            query.suspendFind().firstOrNull()
        } catch (e: Exception) {
            Timber.e(e, "GroupMessageNetworkDataSource: Error in getMessageByUlid")
            null
        }
    }

    private suspend fun watchLiveQueryClient(): Any? {
        val connection = secondArg as LiveQueryConnection
        // Poll once a second until the client has been dropped.
        do {
            // The do-while always waits at least one second, even when the client is already gone
            // on entry.
            delay(1000L)
        } while (connection.client != null)
        Timber.v(null as String?)
        (firstArg as ProducerScope<Any?>).close(IllegalStateException("LiveQuery client invalidated"))
        return Unit
    }

    private suspend fun loadItems(): Any? {
        val viewModel = firstArg as ItemListViewModel
        val itemsState = viewModel.itemsState
        // LOADING is published before the fetch so observers can show progress. Items are only
        // present on success.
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

    private suspend fun waitForFirstInteraction(): Any? {
        val fragment = firstArg as InsertSimFragment
        val scope = secondArg as CoroutineScope
        // The wearer is refreshed and re-checked every 10 seconds. The loop ends when the scope is
        // cancelled or the first interaction has succeeded.
        while (scope.isActive) {
            val wearer = fragment.viewModel.linkedWearer.currentValue() as Wearer?
            if (wearer == null || !wearer.hasSuccessfulFirstInteraction()) {
                Timber.d(null as String?)
                fragment.viewModel.refreshWearer()
                delay(10000L)
                continue
            }
            Timber.d(null as String?)
            Timber.d(null as String?)
            fragment.pollingJob?.cancel(null)
            fragment.pollingJob = null
            break
        }
        return Unit
    }

    private suspend fun handleSignInState(): Any? {
        val viewModel = firstArg as SignInViewModel
        when (val state = secondArg as SignInState) {
            is SignInSucceeded -> SignInViewModel.onSignedIn(viewModel, state.user)
            is SignInInProgress -> Unit
            is SignInFailed -> viewModel.messages.emit(ResourceMessage(R.string.login_error_message))
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val copy = when (variant) {
            // For these variants the value passed to invoke, usually the receiver scope or
            // collector, becomes secondArg of the new instance, while firstArg is kept.
            1, 2, 3, 4, 11, 13, 26 -> SuspendBlockLambda(

                firstArg,
                completion,
                variant

            ).also {

                it.secondArg = value
            }
            // Variant 8 only needs the fragment, so secondArg is left null in the copy.
            8 -> SuspendBlockLambda(firstArg, completion, variant)
            else -> SuspendBlockLambda(variant, firstArg, secondArg, completion, 0)
        }
        return copy as Continuation<kotlin.Unit>
    }

    override fun invoke(
        p1: kotlin.Any?,
        p2: kotlin.Any?
    ): kotlin.Any? {
        val result = (create(
            value = p1,
            completion = p2 as Continuation<*>,
        ) as SuspendBlockLambda).invokeSuspend(
            Result.success(kotlin.Unit)
        )
        // Variant 16 always reports Unit to the caller, even when the body returned something
        // else.
        return if (variant == 16) kotlin.Unit else result
    }
}

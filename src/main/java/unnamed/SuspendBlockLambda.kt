// SuspendLambda and its base class are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.emoji2.emojipicker.EmojiPickerView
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
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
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

    constructor(view: EmojiPickerView, recentEmojis: List<*>, previousRecentCount: Int, completion: Continuation<*>?) :
        this(16, recentEmojis, view, completion, previousRecentCount)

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
        1 -> trackConstraint()
        2 -> {
            (firstArg as ProducerFlow).collectTo(secondArg as ProducerScope<Any?>)
            Unit
        }
        3 -> {
            (firstArg as OperatorFlow).collectFlow(secondArg as FlowCollector<Any?>)
            Unit
        }
        4 -> sendSignal()
        5 -> loadGroupMembers()
        6 -> {
            val entity = (firstArg as ChatRepository).chatDatabase.chatSyncDao().findByChatId(secondArg as String)
            // 0L means no sync record exists for this chat.
            if (entity != null) entity.timestamp else 0L
        }
        7 -> insertOrUpdateChatMessage()
        8 -> applyMobileNetworkOperator()
        9 -> (secondArg as suspend (Any?) -> Any?).invoke(firstArg)
        10 -> (secondArg as suspend (Any?) -> Any?).invoke((firstArg as ValueBox).value)
        11 -> {
            TaskRunner.runAll(firstArg as List<*>, secondArg as TaskScope)
            Unit
        }
        12 -> (secondArg as suspend (Any?) -> Any?).invoke((firstArg as PendingEntry).payload)
        13 -> {
            ForwardingFlow.collectInto(firstArg as ForwardingFlow, secondArg as FlowTarget)
            Unit
        }
        14 -> publishLoginError()
        15 -> loadEmojiData()
        16 -> refreshRecentEmojis()
        17 -> startSessionLifecycleTracking()
        18 -> {
            (secondArg as Flow<Any?>).collect(ForwardingCollector(firstArg as ProducerScope<Any?>, 4))
            Unit
        }
        19 -> observeActivity()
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
        27 -> editPreferences()
        28 -> readPreference()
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

    private suspend fun trackConstraint(): Any? {
        val scope = secondArg as ProducerScope<Any?>
        val controller = firstArg as ConstraintWatcher
        val listener = TrackerListener(controller, scope)
        val tracker = controller.tracker
        synchronized(tracker.lock) {
            // If the listener was already registered, nothing is started and no state is sent.
            if (tracker.listeners.add(listener)) {
                // The first listener starts the tracker with a fresh reading.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    Logger.get().debug(
                        TrackerLogging.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                    )
                    tracker.startTracking()
                }
                val state = if (controller.isConstrained(tracker.currentState)) {
                    ConstraintStateUnmet(controller.reason())
                } else {
                    ConstraintStateMet
                }
                // trySend does not suspend, which matters inside synchronized where suspension is
                // not allowed. A full or closed channel drops the state.
                scope.trySend(state)
            }
        }
        // Suspends until the producer closes, then removes the listener.
        scope.awaitClose(ListenerRemoval(0, firstArg as ConstraintWatcher, listener))
        return Unit
    }

    private suspend fun sendSignal(): Any? {
        val channel = firstArg as SignalChannel
        // Any failure, cancellation included, is wrapped in the returned outcome rather than
        // thrown.
        val outcome: Any = try {
            channel.send(Unit)
            Unit
        } catch (e: Throwable) {
            SendFailure(e)
        }
        return SendOutcome(outcome)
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

    private suspend fun loadEmojiData(): Any? {
        EmojiDataLoader.load(secondArg as Context)
        // Data is loaded on the caller's dispatcher, and the picker is then refreshed on the main
        // thread.
        withContext(Dispatchers.Main, EmojiPickerRefreshBlock(firstArg as EmojiPickerView, null, 0))
        return Unit
    }

    private fun refreshRecentEmojis(): Any? {
        val view = secondArg as EmojiPickerView
        val recentItems = view.t
        // The recent list is replaced as a whole, not merged.
        recentItems.clear()
        recentItems.addAll((firstArg as List<*>).map { EmojiItem(it as String, 0, 4) })
        val items = view.x
        // Without built items there is nothing to notify, so only the backing list is updated.
        if (items != null) {
            val range = items.groupRange(view.recentItemGroup)
            // Notify only the part of the recent group whose size changed, then refresh the rest.
            if (view.recentItemGroup.size() > previousRecentCount) {
                view.bodyAdapter.notifyItemRangeInserted(
                    range.start + previousRecentCount,
                    view.recentItemGroup.size() - previousRecentCount
                )
            } else if (view.recentItemGroup.size() < previousRecentCount) {
                view.bodyAdapter.notifyItemRangeRemoved(
                    view.recentItemGroup.size() + range.start,
                    previousRecentCount - view.recentItemGroup.size()
                )
            }
            // With previousRecentCount 3 and a new size of 5, items start+3 and start+4 are
            // inserted and start..start+2 are changed. With a new size of 1, items start+1 and
            // start+2 are removed and only start is changed.
            view.bodyAdapter.notifyItemRangeChanged(range.start, min(previousRecentCount, view.recentItemGroup.size()))
            view.f = false
        }
        return Unit
    }

    private suspend fun startSessionLifecycleTracking(): Any? {
        val starter = secondArg as SessionLifecycleStarter
        val settings = starter.settings
        val subscribers = (SubscriberRegistry.getRegisteredSubscribers() as Map<*, *>).values
        // This also stops when no subscribers are registered at all, because none is true for an
        // empty collection.
        if (subscribers.none { (it as SessionSubscriber).dataCollection.isEnabled() }) {
            LogResults.discard(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
            return Unit
        }
        settings.refresh()
        // A local override takes precedence over the remote setting. If neither is set, sessions
        // count as enabled.
        val enabled = settings.localOverrides.sessionsEnabled() ?: settings.remoteSettings.sessionsEnabled() ?: true
        if (!enabled) {
            LogResults.discard(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
        } else {
            val app = starter.firebaseApp
            val listener = AppLifecycleListener(20)
            // The app must not be deleted before a lifecycle listener is attached.
            app.checkNotDeleted()
            app.lifecycleListeners.add(listener)
        }
        return Unit
    }

    private suspend fun observeActivity(): Any? {
        val observer = secondArg as ActivityWindowObserver
        val block = TrackerBlock(observer.tracker, firstArg as Activity, null, 11)
        val flow = FlowOps.adapt(MappedFlow(7, BlockFlow(block, 2), observer))
        flow.collect(ForwardingCollector(observer, 5))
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

    private suspend fun editPreferences(): Any? {
        val storage = secondArg as JavaDataStorage
        val editInProgress = storage.editInProgress
        // Guards against nested edit() calls on the same thread.
        if (editInProgress.get() == true) {
            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        // The flag is cleared in finally, so a failed update does not block later edits.
        editInProgress.set(true)
        try {
            return storage.dataStore.updateData(
                PreferencesTransform(PreferencesEditBlock(firstArg, null), null, 1)
            ) as PreferencesSnapshot?
        } finally {
            editInProgress.set(false)
        }
    }

    private suspend fun readPreference(): Any? {
        // Reads only the first emitted snapshot instead of following later changes.
        val snapshot = FlowOps.firstValue((secondArg as JavaDataStorage).dataStore.data) as PreferencesSnapshot?
        if (snapshot != null) {
            var value = snapshot.values[firstArg as PreferenceKey]
            // Byte arrays are copied so callers cannot change the stored value.
            if (value is ByteArray) {
                value = value.copyOf()
            }
            if (value != null) {
                return value
            }
        }
        // -1L is returned both when there is no snapshot and when the key has no value.
        return -1L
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
            // Variant 16 is rebuilt with the same view, list and previous count, so every
            // invocation diffs against the same starting size.
            16 -> SuspendBlockLambda(secondArg as EmojiPickerView, firstArg as List<*>, previousRecentCount, completion)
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

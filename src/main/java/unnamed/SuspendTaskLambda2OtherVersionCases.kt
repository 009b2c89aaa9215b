/*
 * Runs one of seven coroutine bodies, chosen by variant, inside one SuspendLambda so that
 * invokeSuspend can resume each of them. Every body is a label-driven state machine. On label 0 it
 * starts, sets label just before a suspending call, and returns COROUTINE_SUSPENDED if that call
 * suspends. The next invokeSuspend then re-enters at that label with the callee's value or
 * exception in result. The constructor fixes the inputs in target and param, and some bodies reuse
 * or clear target around a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

// Cases moved out of SuspendTaskLambda2 (variants 0, 1, 2, 3, 10, 12, 19 of invokeSuspend), written for another
// version of their screens: the watch users list (WatchListViewModel with watchUserRepository, watchUsersState,
// loadExtras, loadWearerDetails), a URI handler (UriTaskOwner), the chat member list (MemberRepository,
// ChatMember), a wearer updater (WearerUpdater), the shared chat list (SharedChatListViewModel) and the chat
// selection (ChatSelection); the current screens do not have these types; nothing creates them; left out of
// the build, see README. Their create()/invoke() lines stay in SuspendTaskLambda2.
import android.net.Uri
import com.parse.ParseFile
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The arity of 2 is passed to SuspendLambda. One instance runs only the body picked by its
 * variant.
 */
class SuspendTaskLambda2OtherVersionCases : SuspendLambda {
    /**
     * 0 means the body has not started. Each body sets label just before a suspending call, so a
     * resume skips past that call. A value the body does not expect throws the "resume before
     * invoke" error.
     */
    var label: Int = 0
    /**
     * Only 0, 1, 2, 3, 10, 12 and 19 have bodies. Any other value reaches the else branch and
     * throws.
     */
    val variant: Int
    /**
     * What this holds depends on the variant. It is cast to a wearer list (0), a LoadResult (1), a
     * Uri (2), a MemberRepository (3), a Wearer (10), the SharedChatListViewModel (12) or a
     * UnifiedChatFragment (19).
     */
    val param: Any?
    var target: Any? = null

    /**
     * completion is cast to Continuation<Any?> so it fits the SuspendLambda constructor.
     */
    constructor(target: Any?, param: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.target = target
        this.param = param
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This is the shared empty fallback. Variant 1 posts it as an empty success, variant 3
        // returns it on any failure, and variant 12 sets it when no user is signed in.
        val emptyItems: Any = emptyList<Any?>()
        // This stays Unit unless a suspending call suspends, in which case the body returns
        // COROUTINE_SUSPENDED instead.
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val param = this.param
        when (variant) {
            0 -> {
                val viewModel = this.target as WatchListViewModel
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        // On resume after collect, getOrThrow rethrows any exception the flow
                        // ended with. Otherwise the body just returns.
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // On the first run this rethrows a failure already carried in result before
                    // any work starts.
                    result.getOrThrow()
                    val repository = viewModel.watchUserRepository
                    val wearers = param as List<*>
                    // The repository and wearer list feed the source flow. Two FlowOperator layers
                    // with different mode numbers wrap it, first with onError and then with the
                    // view model. Collection goes through the outer one.
                    val source = flow(WatchUsersFlowTask(repository, wearers, null) as suspend FlowCollector<Any?>.() -> Unit)
                    val onError = WatchListFlowLambda(viewModel, null, 0)
                    val caught = FlowOperator(2, source, onError)
                    val mapped = FlowOperator(8, caught, viewModel)
                    val collector = WatchListCollector(viewModel, 0)
                    // The label is set before collect. If collect suspends, the resume lands in
                    // state 1, which only checks result.
                    this.label = 1
                    if (mapped.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val viewModel = this.target as WatchListViewModel
                // This is read before the state dispatch because only state 0 posts to it.
                val usersState = viewModel.watchUsersState
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        // State 2 is the resume after loadWearerDetails. Nothing is left to do, so
                        // the body returns.
                        if (state == 2) {
                            result.getOrThrow()
                            return outcome
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The cast checks only that data is a List. The element type is not checked at
                    // runtime.
                    val data = (param as LoadResult).data
                    val users = data as List<WatchUser>
                    viewModel.watchUsers = users
                    // An empty list posts success with no items and sets hasWatchUsers to false.
                    // Extras and wearer details are then skipped.
                    val empty = users.isEmpty()
                    val status = LoadStatus.LOAD_SUCCESS
                    if (empty) {
                        usersState.postValue(LoadResult(status, emptyItems, null))
                        viewModel.hasWatchUsers.postValue(false)
                        return outcome
                    }
                    val watchUsers = viewModel.watchUsers
                    if (watchUsers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("watchUsers")
                        throw NullPointerException()
                    }
                    watchUsers.size
                    Timber.d(null as String?)
                    // sortedWith returns a new list. viewModel.watchUsers keeps its original
                    // order, and the wearer step below reads that order.
                    val sorted = watchUsers.sortedWith(SelectorComparator(SelectorLambda(11), 0))
                    for (user in sorted) {
                        val watch = user.watch
                        if (watch != null) {
                            watch.name()
                        }
                        if (watch != null) {
                            watch.isConnected
                        }
                        user.active
                        Objects.toString(watch?.lastLocationTime)
                        Timber.d(null as String?)
                    }
                    // Each sorted user becomes one WatchUserItem, in the same order.
                    val items = sorted.map { WatchUserItem(it) }
                    // The sorted items are posted before loadExtras starts.
                    usersState.postValue(LoadResult(status, items, null))
                    // If loadExtras suspends, the resume enters state 1, checks result and falls
                    // through to the wearer step.
                    this.label = 1
                    if (WatchListViewModel.loadExtras(viewModel, this) === suspended) {
                        return suspended
                    }
                }
                // Reread here because locals do not survive the suspension in loadExtras.
                val watchUsers = viewModel.watchUsers
                if (watchUsers == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("watchUsers")
                    throw NullPointerException()
                }
                // Only users with a watch contribute. With none, the details load is skipped.
                val wearers = ArrayList<Wearer>()
                for (user in watchUsers) {
                    val watch = user.watch
                    if (watch != null) {
                        wearers.add(watch)
                    }
                }
                if (wearers.isEmpty()) {
                    return outcome
                }
                this.label = 2
                // If loadWearerDetails finishes without suspending, the body returns Unit.
                // Otherwise label 2 is already set for the resume.
                if (WatchListViewModel.loadWearerDetails(viewModel, wearers, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // The handler comes from the UriTaskOwner in target and receives the Uri from
                    // param.
                    val handler = (this.target as UriTaskOwner).handler
                    val uri = param as Uri
                    this.label = 1
                    if (handler.handleUri(uri, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                // target is not cleared before the query. The watch list therefore survives the
                // suspension and its size can still be read after the rows arrive.
                val watches = this.target as ArrayList<*>
                val state = this.label
                var found: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A query failure delivered on resume is rethrown by getOrThrow, logged, and
                    // replaced by the empty list.
                    try {
                        result.getOrThrow()
                        found = result.getOrNull()
                    } catch (e: Exception) {
                        Timber.e(e, "MemberRepository: Failed to fetch associated users")
                        return emptyItems
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val currentUser = ParseUser.getCurrentUser()
                        // Rows for the given watches, excluding the signed-in user.
                        // include("user") fetches the user object so its fields can be read below.
                        val query = ParseQuery.getQuery(WatchUser::class.java).whereContainedIn("watch", watches)
                            .whereNotEqualTo("user", currentUser).include("user")
                        this.label = 1
                        // suspendFind runs in the current thread. If it completes without
                        // suspending, found already holds the rows.
                        found = (suspend { query.suspendFind() }).startCoroutineUninterceptedOrReturn(this)
                        if (found === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        // Any failure, whether in the query or in building members, yields the
                        // same empty list as a query with no rows.
                        Timber.e(e, "MemberRepository: Failed to fetch associated users")
                        return emptyItems
                    }
                }
                try {
                    // The rows are cast to a list of WatchUser, with only the List type checked.
                    val watchUsers = found as List<WatchUser>
                    watchUsers.size
                    watches.size
                    Timber.d(null as String?)
                    // The repository is used only for its context, which supplies the fallback
                    // display name.
                    val repository = param as MemberRepository
                    val members = watchUsers.mapNotNull { watchUser ->
                        val user = watchUser.user
                        if (user != null) {
                            val objectId = user.objectId
                            // A missing firstName or lastName becomes an empty string before the
                            // two are joined.
                            var firstName = user.getString("firstName")
                            var lastName = ""
                            if (firstName == null) {
                                firstName = ""
                            }
                            val lastNameValue = user.getString("lastName")
                            if (lastNameValue != null) {
                                lastName = lastNameValue
                            }
                            val displayName: String
                            // For example, firstName "Ana" with no lastName gives "Ana " trimmed
                            // to "Ana". With both empty, the username is used, then the fallback
                            // string.
                            if (firstName.length > 0 || lastName.length > 0) {
                                displayName = (firstName + " " + lastName).trim()
                            } else {
                                displayName = user.username
                                    ?: repository.context.getString(R.string.chat_fallback_unknown_user)
                            }
                            // If the user has no image file, the member gets a null url.
                            val parseFile: ParseFile? = user.getParseFile("image")
                            // A null objectId throws here. It is caught below, so the whole result
                            // becomes the empty list rather than just this row being dropped.
                            ChatMember(Objects.requireNonNull(objectId), displayName,
                                parseFile?.url, false, null, false)
                        } else {
                            null
                        }
                    }
                    // A user linked to several of the watches comes back once per watch row. Only
                    // the first row for each objectId is kept.
                    return members.distinctBy { it.id }
                } catch (e: Exception) {
                    Timber.e(e, "MemberRepository: Failed to fetch associated users")
                    return emptyItems
                }
            }
            10 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // The updater in target and the Wearer in param are passed to updateWearer.
                    // The body just waits for it to finish.
                    val updater = this.target as WearerUpdater
                    val wearer = param as Wearer
                    this.label = 1
                    if (WearerUpdater.updateWearer(updater, wearer, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            12 -> {
                // All three holders are read once at the start, so the no-user path, the resumed
                // path and the result handling write to the same objects.
                val viewModel = param as SharedChatListViewModel
                val errorMessage = viewModel.errorMessage
                val watchUsers = viewModel.watchUsers
                val loading = viewModel.isLoading
                val state = this.label
                var error: Throwable? = null
                var loaded: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        loaded = result.getOrNull()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    val currentUser = ParseUser.getCurrentUser()
                    if (currentUser == null) {
                        Timber.w(null as String?)
                        // With no signed-in user, the list is set to empty and loading is turned
                        // off without any query.
                        watchUsers.setValue(emptyItems)
                        loading.setValue(false)
                        return outcome
                    }
                    // Loading is set and the previous error cleared before the fetch. The no-user
                    // path above resets loading without fetching.
                    loading.setValue(true)
                    errorMessage.setValue(null)
                    try {
                        val repository = viewModel.chatRepository
                        this.target = null
                        this.label = 1
                        // The query runs on the repository's dispatcher. target is cleared because
                        // nothing in it is needed on resume.
                        loaded = suspend { withContext(repository.dispatcher, WatchUsersQuery(currentUser, null, 0) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Success and failure are folded into one value, a list or a Result.Failure
                // carrying the error, and split again below.
                var fetchResult: Any? = null
                if (error == null) {
                    try {
                        // The cast accepts null, and any other non-list value becomes the error.
                        fetchResult = loaded as List<*>?
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    fetchResult = Result.Failure(error)
                }
                if (fetchResult !is Result.Failure) {
                    val users = fetchResult as List<*>
                    users.size
                    Timber.d(null as String?)
                    watchUsers.setValue(users)
                }
                // This is non-null only when the fetch, the resume or the cast failed.
                val failure = (fetchResult as? Result.Failure)?.exception
                if (failure != null) {
                    // Cancellation is rethrown rather than reported, so it never reaches the crash
                    // reporter or errorMessage.
                    if (failure is CancellationException) {
                        throw failure
                    }
                    Timber.e(null as String?)
                    val reporter = FirebaseCrashlytics.getInstance()
                    reporter.log("SharedChatListViewModel: error loading watch users")
                    reporter.recordException(failure)
                    errorMessage.setValue(failure.message)
                }
                // This is reached after a success or after a reported failure. A cancellation is
                // rethrown above and leaves before this line.
                loading.setValue(false)
                return outcome
            }
            19 -> {
                // The ChatSelection in target is handed to the chat view model of the
                // UnifiedChatFragment in param.
                val selection = this.target as ChatSelection
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    selection.toString()
                    Timber.d(null as String?)
                    val chatViewModel = (param as UnifiedChatFragment).getChatViewModel()
                    this.label = 1
                    // If selectChat suspends, the resume enters state 1, which only checks result
                    // before returning.
                    if (chatViewModel.selectChat(selection, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

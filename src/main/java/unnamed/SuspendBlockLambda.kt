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
     * Step counter for invokeSuspend: 0 means the body has not started, 1 means it has been
     * launched, and any other value makes invokeSuspend throw.
     */
    private var label: Int = 0

    /**
     * firstArg takes arg and secondArg starts as null; create may fill secondArg later, depending
     * on the variant.
     */
    constructor(arg: Any?, completion: Continuation<*>?, variant: Int) :
        this(variant, arg, null, completion, 0)

    /**
     * The two arguments are stored swapped: second goes into firstArg and first goes into
     * secondArg.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, variant: Int) :
        this(variant, second, first, completion, 0)

    /**
     * text goes into secondArg; findMessageByUlid, for example, reads it as the ulid.
     */
    constructor(arg: Any?, text: String?, completion: Continuation<*>?, variant: Int) :
        this(variant, arg, text, completion, 0)

    override fun invokeSuspend(
        `$result`: Result<Any?>
    ): kotlin.Any? {

        return when (label) {

            // On the first entry, a failed start result is rethrown before the body runs. If the
            // body suspends, the suspension marker is returned to the caller.
            0 -> {
                `$result`.getOrThrow()
                // The label is set before the body starts, so a resume sent by the suspended body
                // reaches branch 1 and does not rerun the body.
                label = 1
                // The body resumes this continuation once it completes after a suspension.
                this::runVariant.startCoroutineUninterceptedOrReturn(this)
            }

            // A resume after suspension returns the body's final value, or rethrows the failure it
            // carries.
            1 -> `$result`.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        }
    }

    /**
     * Any variant number not listed here throws IllegalArgumentException when the body runs.
     */
    private suspend fun runVariant(): Any? = when (variant) {
        8 -> applyMobileNetworkOperator()
        14 -> publishLoginError()
        22 -> findMessageByUlid()
        24 -> {
            (secondArg as ProducerScope<Any?>).send(firstArg as ChatGroup)
            Unit
        }
        26 -> waitForFirstInteraction()
        else -> throw IllegalArgumentException("No body for variant $variant")
    }

    private suspend fun applyMobileNetworkOperator(): Any? {
        val fragment = firstArg as ConfigureSIMFragment
        val wearer = fragment.simConfigViewModel.wearer.value
        // The operator is fetched even when no wearer is present; in that case it is simply
        // discarded.
        val operator = fragment.mobileNetworkOperatorRepository.fetchOperator() as MobileNetworkOperator?
        if (wearer != null) {
            wearer.mobileNetworkOperator = operator
        }
        val wearerViewModel = fragment.simConfigViewModel
        if (wearer != null) {
            // postValue lets this update come from a background thread; observers receive it later
            // on the main thread.
            wearerViewModel.wearer.postValue(wearer)
        }
        // The UI step is posted whether or not a wearer was present.
        fragment.requireActivity().runOnUiThread(FragmentRunnable(fragment, 13))
        return Unit
    }

    private suspend fun publishLoginError(): Any? {
        val viewModel = firstArg as LoginViewModel
        val error = secondArg as Exception
        // Only a ParseException gets a message chosen by the view model; every other error falls
        // back to the generic login error string.
        val status = if (error !is ParseException) {
            Timber.i(null as String?)
            R.string.login_error_message
        } else {
            Timber.i(null as String?)
            viewModel.errorMessageFor(error)
        }
        Timber.d(null as String?)
        viewModel.loginResults.tryEmit(LoginErrorResult(status))
        return Unit
    }

    private suspend fun findMessageByUlid(): Any? {
        return try {
            // The query filters on both group and ulid. Ordering by updatedAt descending with a
            // limit of 1 means that when several messages share a ulid, the most recently updated
            // one wins.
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

    private suspend fun waitForFirstInteraction(): Any? {
        val fragment = firstArg as InsertSimFragment
        val scope = secondArg as CoroutineScope
        // The loop refreshes the wearer every 10 seconds until it has a successful first
        // interaction. It stops early if the scope becomes inactive, and delay also throws when
        // the coroutine is cancelled.
        while (scope.isActive) {
            val wearer = fragment.viewModel.wearerState.value
            if (wearer == null || !wearer.hasSuccessfulFirstInteraction()) {
                Timber.d(null as String?)
                fragment.viewModel.refreshWearer()
                delay(10000L)
                continue
            }
            Timber.d(null as String?)
            Timber.d(null as String?)
            // After success, the fragment's polling job is cancelled and cleared so that a later
            // check sees no job.
            fragment.pollingJob?.cancel(null)
            fragment.pollingJob = null
            break
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val copy = when (variant) {
            // These variants store the invocation value in secondArg. For example, variant 26
            // receives its CoroutineScope this way.
            1, 2, 3, 4, 11, 13, 26 -> SuspendBlockLambda(

                firstArg,
                completion,
                variant

            ).also {

                it.secondArg = value
            }
            // Variant 8 ignores the value, and secondArg stays null.
            8 -> SuspendBlockLambda(firstArg, completion, variant)
            else -> SuspendBlockLambda(variant, firstArg, secondArg, completion, 0)
        }
        return copy as Continuation<kotlin.Unit>
    }

    override fun invoke(
        p1: kotlin.Any?,
        p2: kotlin.Any?
    ): kotlin.Any? {
        // Every invocation runs on a new copy, so each run has its own label starting at 0.
        val result = (create(
            value = p1,
            completion = p2 as Continuation<*>,
        ) as SuspendBlockLambda).invokeSuspend(
            Result.success(kotlin.Unit)
        )
        // For variant 16, the caller always gets Unit rather than the body's result or the
        // suspension marker.
        return if (variant == 16) kotlin.Unit else result
    }
}

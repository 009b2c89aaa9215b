/*
 * Runs one of three coroutine bodies for a ChatPhotoShareFragment, picked by caseIndex: 0 collects
 * the view model's showFilePicker flow into a PhotoShareCallback, 1 collects showCamera the same
 * way, and any other value runs a PhotoShareCollector under repeatOnLifecycle(STARTED) on the
 * fragment's view lifecycle. invoke calls create to get a fresh instance with the same fragment
 * and case, then runs invokeSuspend from label 0. label is the step counter: label 0 starts the
 * inner suspending call and sets label to 1, so a later resume only rethrows a failure carried in
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PhotoShareSuspendLambda(
    val fragment: ChatPhotoShareFragment,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts at 0; it becomes 1 once the inner call has started, and any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    /**
     * caseIndex 0 and 1 map to themselves; every other value becomes 2, which invokeSuspend
     * handles the same as any value other than 0 or 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any> {
        return when (caseIndex) {
            0 -> PhotoShareSuspendLambda(fragment, completion as Continuation<Any?>, 0)
            1 -> PhotoShareSuspendLambda(fragment, completion as Continuation<Any?>, 1)
            else -> PhotoShareSuspendLambda(fragment, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return when (caseIndex) {
            // For case 0 the result of invokeSuspend is dropped and the caller always gets
            // COROUTINE_SUSPENDED.
            0 -> {
                (create(p1, p2) as PhotoShareSuspendLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            1 -> (create(p1, p2) as PhotoShareSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2) as PhotoShareSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        // At label 0, result is the success(Unit) supplied by invoke, so this only
                        // rethrows when a failure was passed in directly.
                        result.getOrThrow()
                        val showFilePicker = fragment.viewModel.showFilePicker
                        val callback = PhotoShareCallback(fragment, 0)
                        // label is set before the call starts, so that resuming this lambda goes
                        // to branch 1 rather than starting a second collection.
                        label = 1
                        // This lambda is resumed once the suspending call finishes.
                        (suspend { showFilePicker.collect(callback) }).startCoroutineUninterceptedOrReturn(this)
                    }

                    1 -> {
                        result.getOrThrow()
                        // Collecting this state never completes normally.
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                coroutine_suspended
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val showCamera = fragment.viewModel.showCamera
                        val callback = PhotoShareCallback(fragment, 1)
                        label = 1
                        // If collection suspends, the marker goes up to the caller; if it finishes
                        // at once, the lambda completes with Unit.
                        return if ((suspend { showCamera.collect(callback) })
                                .startCoroutineUninterceptedOrReturn(this) === coroutine_suspended
                        ) {
                            coroutine_suspended
                        } else Unit
                    }

                    // Reached on resume after the showCamera collection ends; a failure is
                    // rethrown, otherwise the lambda returns Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The view lifecycle is used, so repeatOnLifecycle starts the collector
                        // each time the view reaches STARTED, cancels it when the view drops below
                        // STARTED, and returns once the view is destroyed.
                        val lifecycle = fragment.getViewLifecycleOwner().lifecycle
                        val collector = PhotoShareCollector(fragment, null, 4) as suspend CoroutineScope.() -> Unit
                        label = 1
                        return if ((suspend { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, collector) })
                                .startCoroutineUninterceptedOrReturn(this) === coroutine_suspended
                        ) {
                            coroutine_suspended
                        } else Unit
                    }

                    // A failure from repeatOnLifecycle or the collector is rethrown here;
                    // otherwise the lambda completes with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}

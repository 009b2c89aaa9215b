/*
 * Sends one command to a wearer's watch from a coroutine and reports the outcome through
 * viewModel.settingsState. caseIndex 0 calls callFind and any other value calls powerOff, each
 * with a map holding the wearer's deviceId, while holding viewModel.mutex so commands through that
 * mutex run one at a time. On success it posts LOAD_SUCCESS tagged FIND_PHONE or TURN_OFF. On
 * failure it logs a message and the exception to Crashlytics, then posts LOAD_ERROR with the same
 * tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import com.obvivel.momo.models.Wearer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WatchSettingsSuspendLambda(
	val viewModel: WatchSettingsViewModel4,
	val wearer: Wearer,
	completion: Continuation<Any?>?,
	val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
	var label = 0
	/**
	 * Holds the argument passed to create, which is the CoroutineScope from invoke; invokeSuspend
	 * does not read it.
	 */
	var scope: Any? = null

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// caseIndex is reduced to 0 or 1, so any nonzero value behaves as the power-off command.
		val lambda = WatchSettingsSuspendLambda(viewModel, wearer, completion as Continuation<Any?>, if (caseIndex == 0) 0 else 1)
		lambda.scope = value
		return lambda
	}

	override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
		return (create(p1, p2) as WatchSettingsSuspendLambda).invokeSuspend(Result.success(Unit))
	}

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val coroutine_suspended = COROUTINE_SUSPENDED
		val saveState = viewModel.settingsState
		// Both branches yield LOAD_ERROR, and state is only posted when the command fails.
		val state: OperationState = if (caseIndex == 0) OperationState.LOAD_ERROR else OperationState.LOAD_ERROR
		when (label) {
			0 -> {
				result.getOrThrow()
				label = 1
				// Sends the watch command while holding the view model's lock; this lambda is resumed afterwards.
				val outcome = (suspend {
					// runCatching turns an exception from the lock or the call into a failed
					// Result, so it is reported below instead of ending the coroutine.
					val commandResult = runCatching {
						viewModel.mutex.withLock {
							// A wearer whose deviceId is null is sent as "deviceId" to an empty
							// string.
							val params = mapOf<String, Any>("deviceId" to (wearer.deviceId ?: ""))
							if (caseIndex == 0) {
								viewModel.firebaseFunctions.callFind(params)
							} else {
								viewModel.firebaseFunctions.powerOff(params)
							}
						}
					}
					val target = if (caseIndex == 0) CommandType.FIND_PHONE else CommandType.TURN_OFF
					if (commandResult.isSuccess) {
						// postValue is used because this block may run off the main thread.
						saveState.postValue(Resource(OperationState.LOAD_SUCCESS, wearer, target))
					}
					val failure: Throwable? = commandResult.exceptionOrNull()
					if (failure != null) {
						val message = if (caseIndex == 0) {
							"Error finding watch for settings."
						} else {
							"Error executing turning watch off function."
						}

						val crashReporter: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
						crashReporter.log(message)
						crashReporter.recordException(failure)
						saveState.postValue(Resource(state, wearer, target))
					}
				}).startCoroutineUninterceptedOrReturn(this)
				// When the command suspends, the marker goes to the caller and the lambda resumes
				// later in branch 1; otherwise it returns Unit directly.
				if (outcome === coroutine_suspended) {
					return coroutine_suspended
				}
			}

			// On resume, a failure is rethrown and the lambda then returns Unit.
			1 -> result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return Unit
	}
}

package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [transform] and marks the state it returns as frozen.
 */
fun freezingUpdate(transform: suspend (FlagState) -> Any?): suspend (FlagState) -> FlagState = { state ->
    val result = transform(state) as FlagState
    (result.frozen.flag as AtomicBoolean).set(true)
    result
}

/**
 * Applies [transform] to a mutable copy of the given state and returns that copy.
 */
fun copyingUpdate(transform: suspend (FlagState) -> Any?): suspend (FlagState) -> FlagState = { state ->
    val copy = FlagState(LinkedHashMap(state.asMap()), false)
    transform(copy)
    copy
}

/**
 * Runs [block] with the current coroutine scope.
 */
fun scopedBlock(block: suspend (CoroutineScope) -> Any?): suspend CoroutineScope.() -> Unit = {
    block(this)
}

package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a list copy of the array, keeping the pairs in their order.
 */
val emitPairsAsList: suspend FlowCollector<List<Pair<*, *>>>.(Array<Pair<*, *>>) -> Unit = { pairs ->
    emit(pairs.toList())
}

// Emits the first state that differs from the default one, or the default when all of them match it.
val emitFirstNonDefault: suspend FlowCollector<StateValue>.(Array<StateValue>) -> Unit = { states ->
    emit(states.firstOrNull { it != DefaultStateValue } ?: DefaultStateValue)
}

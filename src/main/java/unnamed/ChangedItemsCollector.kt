/*
 * Two stateful flow collectors keep data between emissions in a shared result holder.
 * ChangedItemsCollector runs the transform block for each incoming value as a job in the given
 * scope, and it cancels and joins the previous job before starting the next one.
 * VersionChangeCollector keeps the last version array it saw and passes on the set of names whose
 * indexed version changed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class ChangedItemsCollector<T, R>(
    private val resultHolder: DecisionRuleEngine.MutableResultHolder<Job?>,
    private val coroutineScope: CoroutineScope,
    private val block: SuspendingTransform<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The previous transform is cancelled and awaited before one starts for the new value.
        resultHolder.value?.apply {
            cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
            join()
        }
        // UNDISPATCHED runs the block at once on the caller's thread until its first suspension.
        // The job is stored so the next emit can cancel it.
        resultHolder.value = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value, collector)
        }
    }
}

class VersionChangeCollector(
    private val versionsHolder: DecisionRuleEngine.MutableResultHolder<IntArray?>,
    private val collector: FlowCollector<Set<String>>,
    private val names: Array<String>,
    private val versionIndices: IntArray
) : FlowCollector<IntArray> {
    // Emits every name for the first versions, afterwards only the names whose version changed.
    override suspend fun emit(value: IntArray) {
        // A null holder means no earlier array exists, so every name counts as changed.
        if (versionsHolder.value == null) {
            collector.emit(names.toSet())
        } else {
            val changed = ArrayList<String>()
            names.forEachIndexed { i, name ->
                val previous = checkNotNull(versionsHolder.value)
                // For example, with names a and b, indices 0 and 2, previous [1,1,1] and value
                // [1,1,2], only b is added.
                val index = versionIndices[i]
                if (previous[index] != value[index]) {
                    changed.add(name)
                }
            }
            // Nothing is emitted when no tracked version differs.
            if (changed.isNotEmpty()) {
                collector.emit(changed.toSet())
            }
        }
        // The array is stored only after emitting, so the comparisons above use the previous one.
        versionsHolder.value = value
    }
}

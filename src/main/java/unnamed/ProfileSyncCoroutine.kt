package unnamed

import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

// Runs the transform for one upstream value and hands its output to the collector.
suspend fun ProfileSyncCoroutine(
    owner: SuspendingTransform,
    collector: ValueCollector,
    value: Any?
) {
    owner.transform.invoke(collector, value)
}

// Collects the upstream inside its own scope; every value goes through a ChangedItemsCollector.
suspend fun ProfileSyncCoroutine(
    owner: SuspendingTransform,
    collector: ValueCollector
) {
    // Returns only after every coroutine the collector launches in this scope has finished.
    coroutineScope {
        // One holder shared by all values of this collection.
        val previous = Ref.ObjectRef<Any?>()
        owner.upstream.collect(ChangedItemsCollector(previous, this, owner, collector))
    }
}

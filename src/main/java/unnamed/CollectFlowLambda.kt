/*
 * Emits the children of a job's state: the child of a single ChainEntry, or, for an
 * ActiveScopeProvider, each ChainEntry child found by walking its circular list until it returns
 * to the head.
 */
package unnamed

internal suspend fun CollectFlowLambda(scope: ChainScope, job: ChainOwner) {
    val handle = job.state()
    when {
        handle is ChainEntry -> scope.emit(handle.child)

        handle is ActiveScopeProvider -> {
            handle.list()?.let { childHandle ->
                var childHead = childHandle.next() as ChainLink
                while (childHead != childHandle) {
                    if (childHead is ChainEntry) scope.emit(childHead.child)
                    childHead = childHead.nextLink()
                }
            }
        }
    }
}

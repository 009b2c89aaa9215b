// Library-internal cases moved out of PendingRequestHandler (emitCounted, a flow emitter's counted emit): no app code
// calls them; left out of the build, see README.
package unnamed

/**
 * Emits [value] after taking the next count; when [notify] is set the count is also published.
 */
fun <T> CountedEmitter.emitCounted(value: T, notify: Boolean): suspend (ValueCollector<T>) -> Unit {
    // The count lives outside the returned lambda, so it keeps the value from the latest call.
    var count = 0
    return { collector ->
        count = counter().next()
        collector.emit(value)
        if (notify) {
            // A null value is published with hash 0.
            updates.offer(CountedValue(value?.hashCode() ?: 0, count, value))
        }
    }
}

/*
 * Wraps RetrySource calls into event values carrying a counter, read from the source's counter
 * source when decision is true and otherwise taken from initialCounter.
 */
package unnamed

class RetryOperation(
    private val source: RetrySource,
    private val initialCounter: Int,
) {
    suspend fun reserve(decision: Boolean): EventParam<Result2> {
        var counterValue = initialCounter
        val attempt = runCatching {
            source.attempt(decision)
        }.recover { throwable ->
            // The current counter is only read on failure, and only when decision is set.
            if (decision) {
                counterValue = source.counterSource().get()
            }
            RetryFailure(counterValue, throwable)
        }
        // Failures of attempt are already a RetryFailure here, so getOrThrow returns it; an
        // exception from the counter read escapes from recover itself.
        return EventParam(attempt.getOrThrow(), decision)
    }

    /**
     * Unlike reserve, errors from attempt propagate, and the counter is read on every call where
     * decision is true.
     */
    suspend fun peek(decision: Boolean): TaggedIndexedValue {
        val value = source.attempt()
        var counterValue = initialCounter
        if (decision) {
            counterValue = source.counterSource().get()
        }
        // A null value gets hash 0, so TaggedIndexedValue(0, counter, null).
        return TaggedIndexedValue(value?.hashCode() ?: 0, counterValue, value)
    }
}

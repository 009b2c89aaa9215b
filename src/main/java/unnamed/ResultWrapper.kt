/*
 * Holds two suspend helpers: one turns a runner's result or thrown error into a result paired with
 * true, and the other runs a block inside a chat transaction.
 */
package unnamed

private suspend fun resultWithCode(runner: RequestRunner): Pair<RequestResult, Boolean> =
    try {
        runner.execute(true)
    } catch (e: Throwable) {
        // Any Throwable, including a coroutine cancellation, becomes a RequestFailure with the
        // runner's current error code.
        RequestFailure(runner.errorCodes().currentCode(), e)
    } to true

internal suspend inline fun <T> ChatApi.useChat(crossinline block: suspend () -> T): T {
    beginTransaction()
    return try {
        val result = block()
        // This line runs only when the block returns normally, while endTransaction runs in every
        // case.
        setTransactionSuccessful()
        result
    } finally {
        endTransaction()
    }
}

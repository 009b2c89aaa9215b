package unnamed

object CoroutineUtils3 {

    /**
     * Runs [block] and, if it fails, attaches [cause] to the thrown exception as suppressed.
     */
    suspend fun runErrorHandler(
        coroutineScope: SuspendScope, block: ErrorHandlerCoroutine, cause: Throwable?
    ) {
        try {
            block.handle(coroutineScope, cause)
        } catch (e: Throwable) {
            // A throwable cannot suppress itself; addSuppressed would throw
            // IllegalArgumentException. So the same instance is skipped.
            cause?.apply { if (cause !== e) e.addSuppressed(this) }
            throw e
        }
    }

    // Reads a system property via reflection; null when unavailable
    fun getSystemProperty(s: String): String? = try {
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getDeclaredMethod("get", String::class.java)
        // The method is static, so the receiver is null. A non-String result becomes null.
        get.invoke(null, s) as? String
    } catch (e: Exception) {
        null
    }
}

package unnamed

/**
 * The state of one load or save as a screen observes it: what happened (status), the data it
 * gave, and an optional detail of the failure or of what was saved.
 */
data class LoadResult<T> @JvmOverloads constructor(
    @JvmField val status: OperationState,
    @JvmField val data: T? = null,
    @JvmField val error: Any? = null,
) {
    /** The status under the name that the watch settings and phone book observers read. */
    @JvmField val state: OperationState = status

    /** The third value where it names what was done (a command, a setting, a removal failure). */
    @JvmField val operation: Any? = error
}

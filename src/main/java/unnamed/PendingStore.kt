package unnamed

/**
 * Holds five separate state holders, none exposed outside the class.
 */
class PendingStore(
    private val owner: FeedbackRepositoryHolder, private val dispatcher: Dispatcher?
): BaseViewModel() {
    private val pending = MutableState<Any?>()
    private val active = MutableState<Any?>()
    private val completed = MutableState<Any?>()
    private val timeouts = MutableState<Any?>()
    private val values = MutableState<Any?>()
}

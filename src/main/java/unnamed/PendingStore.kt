package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds five separate state holders, none exposed outside the class.
 */
class PendingStore(
    private val owner: FeedbackRepositoryHolder, private val dispatcher: Dispatcher?
): ViewModel() {
    private val pending = MutableLiveData<Any?>()
    private val active = MutableLiveData<Any?>()
    private val completed = MutableLiveData<Any?>()
    private val timeouts = MutableLiveData<Any?>()
    private val values = MutableLiveData<Any?>()
}

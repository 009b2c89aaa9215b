package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.myfriends.model.WatchWearer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each status holds a Resource; deletions use scope and dispatcher for their background work.
 */
class WearerListViewModel(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val wearerStore: WearerStore
) : ViewModel() {
    var currentWearer: Wearer? = null

    val loadStatus: MutableLiveData<Resource<Any?>> = MutableLiveData()

    val saveStatus: MutableLiveData<Resource<Any?>> = MutableLiveData()

    val updateStatus: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /**
     * Deleting state.
     */
    val deleteStatus: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /**
     * Deletes a wearer.
     *
     * Sets the Resource state to [OperationState.DELETING] and runs the deletion on a copy of the
     * current list held by [listState].
     */
    fun deleteWearer(wearer: WatchWearer, listState: MutableLiveData<Resource<Any?>>, callback: WatchCallback) {
        val currentState: Resource<Any?> = Resource(
            OperationState.DELETING,
            wearer,
            callback
        )
        // LiveData.value may only be set on the main thread, so deleteWearer must be called there.
        deleteStatus.value = currentState

        // Throws if listState has no value or its data is not a Collection. The ArrayList
        // constructor copies the elements.
        val currentList = ArrayList(listState.value!!.data as Collection<*>)
        scope.launch(
            dispatcher,
            block = WearerListSuspendLambda(this, wearer, currentList, listState, callback, null, 0) as suspend CoroutineScope.() -> Unit
        )
    }
}

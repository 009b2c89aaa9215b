/*
 * Keeps a selected wearer and four LiveData status fields, and runs its work through scope on
 * dispatcher. deleteWearer publishes DELETING on the caller's thread, copies the list held by
 * listState and hands the copy to AlertSaveContinuation for the deletion. load fetches the current
 * wearer's watch wearers and splits them into requests and friends. Results from the coroutines
 * are posted with postValue.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.myfriends.model.WatchWearer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class WearerListViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val wearerStore: SwitchedFactory
) : ViewModel() {
    /**
     * load returns without doing anything while this is null.
     */
    @JvmField var currentWearer: Wearer? = null

    @JvmField val loadStatus: MutableLiveData<LoadResult<Any?>> = MutableLiveData()

    @JvmField val saveStatus: MutableLiveData<LoadResult<Any?>> = MutableLiveData()

    @JvmField val updateStatus: MutableLiveData<LoadResult<Any?>> = MutableLiveData()

    /**
     * Deleting state.
     */
    @JvmField val deleteStatus: MutableLiveData<LoadResult<Any?>> = MutableLiveData()

    /**
     * Deletes a wearer.
     *
     * Sets the Resource state to [OperationState.DELETING] and runs the deletion on a copy of the
     * current list held by [listState].
     */
    fun deleteWearer(wearer: WatchWearer, listState: MutableLiveData<LoadResult<Any?>>, callback: ConfirmListener) {
        val currentState: LoadResult<Any?> = LoadResult(
            OperationState.DELETING,
            wearer,
            callback
        )
        // Setting value directly requires the main thread, so deleteWearer must be called there.
        deleteStatus.value = currentState

        // listState.value must be non-null and its data a Collection. The copy gives the coroutine
        // its own list, independent of later changes to listState.
        val currentList = ArrayList(listState.value!!.data as Collection<*>)
        scope.launch(
            dispatcher,
            block = AlertSaveContinuation(this, wearer, currentList, listState, callback, null, 0) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Loads the friendships of [currentWearer]: the requests (not yet approved by both watches)
     * into [saveStatus] and the friends into [updateStatus].
     */
    fun load() {
        val wearer = currentWearer ?: return
        loadStatus.value = LoadResult(OperationState.LOADING)
        scope.launch(dispatcher) {
            try {
                @Suppress("UNCHECKED_CAST")
                val all = SwitchedFactory.queryWatchWearers(wearer) as List<WatchWearer>
                // A wearer is a friend only when both flags are true; for example, one approved by
                // watch 1 but not watch 2 goes into requests.
                val (friends, requests) = all.partition { it.isWatch1Approved && it.isWatch2Approved }
                saveStatus.postValue(LoadResult(OperationState.LOAD_SUCCESS, requests))
                updateStatus.postValue(LoadResult(OperationState.LOAD_SUCCESS, friends))
                // The overall LOAD_SUCCESS is posted after both lists.
                loadStatus.postValue(LoadResult(OperationState.LOAD_SUCCESS))
            } catch (e: Exception) {
                Timber.e(e, "Error loading watch friends")
                // On failure only loadStatus changes, and saveStatus and updateStatus keep their
                // previous values.
                loadStatus.postValue(LoadResult(OperationState.LOAD_ERROR, null, e))
            }
        }
    }
}

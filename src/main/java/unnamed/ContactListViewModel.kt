/*
 * load shows LOADING right away, queries the repository on the injected dispatcher, and posts the
 * outcome from that background work.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The rewards screen's state: its watch, read by objectId, with how the load went.
 */
class ContactListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ContactRepository
) : ViewModel() {

    @JvmField
    val watchState = MutableLiveData<LoadResult<Wearer>>()

    fun load(objectId: String) {
        // The value is set synchronously, so observers see LOADING before the query starts.
        // Because setValue requires it, load must be called on the main thread.
        watchState.value = LoadResult(OperationState.LOADING)
        viewModelScope.launch(dispatcher) {
            try {
                val wearer = repository.getWearer(objectId)
                // An objectId with no match gives LOAD_ERROR with a null wearer rather than an
                // exception.
                watchState.postValue(LoadResult(if (wearer != null) OperationState.LOAD_SUCCESS else OperationState.LOAD_ERROR, wearer))
            } catch (e: Exception) {
                watchState.postValue(LoadResult(OperationState.LOAD_ERROR, null, e))
            }
        }
    }
}

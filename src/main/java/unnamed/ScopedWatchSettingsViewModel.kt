package unnamed

import androidx.lifecycle.MutableLiveData
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineScope

/** The dial pad screen's state: the watch, with how its load or save went. */
class ScopedWatchSettingsViewModel(@JvmField val coroutineContext: CoroutineScope) : WatchSettingsViewModel() {

    @JvmField
    val wearerState = MutableLiveData<LoadResult<Wearer>>()

    override fun onSetup() {
        wearerState.value = LoadResult(OperationState.LOADING)
    }

    override suspend fun onWatchLoaded(wearer: Wearer) {
        wearerState.postValue(LoadResult(OperationState.LOAD_SUCCESS, wearer))
    }
}

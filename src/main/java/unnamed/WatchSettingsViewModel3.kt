/*
 * Keeps a coroutine context, a contact repository and an optional image compressor beside two
 * untyped LiveData holders for results and load state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext

class WatchSettingsViewModel3(@JvmField val dispatcher: CoroutineContext, val settings: ContactRepository, val handler: ImageCompressor?) : ViewModel() {
    @JvmField val results: MutableLiveData<Any?> = MutableLiveData();
    @JvmField val loadState: MutableLiveData<Any?> = MutableLiveData();
}

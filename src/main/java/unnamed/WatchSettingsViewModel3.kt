package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext

class WatchSettingsViewModel3(val scope: CoroutineContext, val settings: ContactRepository, val handler: ImageCompressor?) : ViewModel() {
    /**
     * Both channels are typed Any?, so any value, including null, fits.
     */
    val eventChannel: MutableLiveData<Any?> = MutableLiveData();
    val resultChannel: MutableLiveData<Any?> = MutableLiveData();
}

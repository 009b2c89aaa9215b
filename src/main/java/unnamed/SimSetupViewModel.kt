package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SimSetupViewModel(private val repository: SetupRepository) : ViewModel() {
    var selection: LaunchJob? = null
    /**
     * Starts as EmptyResult. state is this same instance, so writes through either name reach all
     * observers.
     */
    private val mutableState = MutableLiveData<Any>(EmptyResult)
    val state: MutableLiveData<Any> = mutableState
    val isLoading = MutableLiveData<Boolean>(false)
    val events = MutableLiveData<Any>()
}

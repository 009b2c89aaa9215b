package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class SimOrderViewModel(
    scope: CoroutineScope,
    useCase: CoroutineDispatcher,
    navigator: WatchStateSource,
    analytics: SdkAdapter,
) : ViewModel() {
    val useCase: CoroutineDispatcher = useCase
    val navigator: WatchStateSource = navigator
    val analytics: SdkAdapter = analytics
    /**
     * These hold null until first set.
     */
    val plans = MutableLiveData<Any>()
    val orders = MutableLiveData<Any>()
    val discount = MutableLiveData<Any>()
}

package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

class SimOrderViewModel(
    scope: CoroutineScope,
    useCase: IoDispatcher,
    navigator: WatchStateSource,
    analytics: SdkAdapter,
) : BaseViewModel() {
    val useCase: IoDispatcher = useCase
    val navigator: WatchStateSource = navigator
    val analytics: SdkAdapter = analytics
    /**
     * These hold null until first set.
     */
    val plans = MutableLiveData<Any>()
    val orders = MutableLiveData<Any>()
    val discount = MutableLiveData<Any>()
}

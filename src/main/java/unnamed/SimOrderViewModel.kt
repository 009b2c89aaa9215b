/*
 * Keeps a dispatcher, a ContactRepository and an SdkAdapter, together with LiveData for plans,
 * orders and discount, for observers to read.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class SimOrderViewModel(
    scope: CoroutineScope,
    useCase: CoroutineDispatcher,
    navigator: ContactRepository,
    analytics: SdkAdapter,
) : ViewModel() {
    @JvmField
    val useCase: CoroutineDispatcher = useCase
    val navigator: ContactRepository = navigator
    val analytics: SdkAdapter = analytics
    @JvmField
    val plans = MutableLiveData<Any>()
    @JvmField
    val orders = MutableLiveData<Any>()
    @JvmField
    val discount = MutableLiveData<Any>()
}

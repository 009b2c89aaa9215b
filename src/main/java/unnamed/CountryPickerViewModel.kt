package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that Hilt's factory builds with id 19 (ServiceProvider); no screen of the app reads
 * it, so it only holds what it is built with.
 */
class CountryPickerViewModel(
    val repository: CountryRepository,
    val dispatcher: CoroutineDispatcher,
    val dispatcherHolder: DispatcherHolder
) : ViewModel()

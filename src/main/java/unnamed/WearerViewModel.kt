package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The view model that Hilt's factory builds with id 50 (ServiceProvider); no screen of the app reads
 * it, so it only holds what it is built with.
 */
class WearerViewModel(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val userPreference: UserPreference,
    val contactRepository: ContactRepository
) : ViewModel()

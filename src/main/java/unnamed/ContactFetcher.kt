package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that Hilt's factory builds with id 3 (ServiceProvider); no screen of the app reads
 * it, so it only holds what it is built with.
 */
class ContactFetcher(
    val dispatcher: CoroutineDispatcher,
    val repository: ContactRepository,
    val valueFactory: ValueFactory
) : ViewModel()

package unnamed

import androidx.lifecycle.ViewModel
import com.obvivel.momo.videocall.model.VideocallFeedbackRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that Hilt's factory builds with id 45 (ServiceProvider); no screen of the app reads
 * it (the end-of-call screen saves its feedback itself), so it only holds what it is built with.
 */
class FeedbackViewModel(
    val dispatcher: CoroutineDispatcher,
    val feedbackRepository: VideocallFeedbackRepository,
    val feedbackHolder: FeedbackRepositoryHolder,
    val contactRepository: ContactRepository
) : ViewModel()

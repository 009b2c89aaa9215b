package unnamed

import com.obvivel.momo.linkwatch.ui.fragments.MainViewFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The end of the link-watch flow (ClickListener case 4): saves the linked watch and syncs it, then
 * (DispatchTask3 case 11) clears the flow and opens the main screen.
 */
class LinkWatchFinishTask(private val fragment: MainViewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sessionStore.saveWearerAndRun(DispatchTask3(fragment, 11))
    }
}

/*
 * Collects the fragment view model's facts state into a CoroutineBranchHandler, restarting
 * collection each time the view lifecycle reaches STARTED and cancelling it when the lifecycle
 * drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment

internal class HeyMomoFactsCollector(private val fragment: HeyMomoFactsFragment) {

    private suspend fun HeyMomoFactsCollector.collectFacts() {
        fragment.viewModel.factsState.collect(CoroutineBranchHandler(fragment, 7))
    }

    suspend fun collectWhileStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectFacts()
        }
    }
}

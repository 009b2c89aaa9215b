package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.obvivel.momo.R
import com.obvivel.momo.linkwatch.ui.fragments.ConfigureSIMFragment

/**
 * Runs a screen's step on the main thread; kind picks it. Kind 13: the link-watch SIM step has put
 * the SoyMomo SIM's operator on the watch (SuspendBlockLambda variant 8); the indicator closes, the
 * step counts as done and the steps screen shows again.
 */
class FragmentRunnable(private val fragment: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val configureSIMFragment = fragment as ConfigureSIMFragment
                ActivityIndicatorHelper.dismissActivityIndicator()
                if (!configureSIMFragment.isAdded) return
                configureSIMFragment.simConfigViewModel.addCompletedStep("sim")
                NavHostFragment.findNavController(configureSIMFragment).popBackStack(R.id.mainViewFragment, false)
            }
        }
    }
}

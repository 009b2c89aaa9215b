/*
 * Handles the choose-watch screen's buttons by kind. Kind 0 starts a subscription for the chosen
 * watch and moves on to adding a SIM. Any other kind navigates up.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChooseWearerFragment

/** The choose-watch screen's buttons: kind 0 goes on to link the SIM, 1 goes back. */
class ChooseWearerClickListener(private val fragment: NewSubscriptionChooseWearerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val navController = fragment.findNavController()
        if (kind == 0) {
            // Without a chosen watch the tap does nothing, and no subscription is started.
            if (fragment.subscriptionViewModel.selectedWearer.value == null) return
            fragment.subscriptionViewModel.startSubscription("sim_center", false)
            val action = R.id.action_newSubscriptionChooseWearerFragment_to_nav_add_sim
            // Navigation happens only when the current destination has this action. When it does
            // not, for example after navigation has already moved on, the tap is ignored instead
            // of navigate throwing.
            if (navController.currentDestination?.getAction(action) != null) navController.navigate(action)
        } else {
            navController.navigateUp()
        }
    }
}

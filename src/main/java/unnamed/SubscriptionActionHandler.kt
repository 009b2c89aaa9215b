package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.ui.fragments.SubscriptionListFragment
import kotlinx.coroutines.launch

/** What a subscription card's alert button does for the list screen that shows it. */
class SubscriptionActionHandler(@JvmField val fragment: Fragment) {

    /** Opens the page the subscription needs: its pending payment or its management portal. */
    fun openPortal(subscription: Subscription) {
        val viewModel = (fragment as SubscriptionListFragment).viewModel
        viewModel.checkSubscription(subscription)
        if (subscription.isPending) {
            fragment.pendingSubscription = subscription
        } else {
            fragment.selectedSubscription = subscription
        }
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            if (subscription.isPending) PaymentLinkCoroutine(viewModel, subscription) else PortalSessionCoroutine(viewModel, subscription)
        }
    }
}

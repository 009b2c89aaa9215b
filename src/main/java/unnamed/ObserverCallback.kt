/*
 * Routes each observed value to the subscription detail fragment by the kind fixed at
 * construction. A subscription runs the fragment's bind steps in order and ends by scrolling to
 * the alert, while the loading flag toggles the scroll view. Kinds 3, 4 and any other pass a
 * LoadResult to onLinkState, which toggles the progress indicator, opens the link or shows a
 * toast, and then resets the matching view model state.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment
import timber.log.Timber

/**
 * The subscription detail's observers, by kind: 0 the selected subscription (binds the screen),
 * 1 loading, 2 refreshing, 3 and 4 the pending-payment and portal link requests.
 */
class ObserverCallback(private val fragment: SubscriptionDetailFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null subscription ends the call with nothing bound.
                val subscription = value as Subscription? ?: return
                fragment.loadSubscription(subscription)
                fragment.bindPlan(subscription)
                fragment.bindPlanDetails(subscription)
                fragment.bindWatch(subscription)
                fragment.bindSubscriber(subscription)
                fragment.showStatusAlert(subscription)
                fragment.hideActionsIfNotOwner(subscription)
                fragment.scrollToAlertIfNeeded()
            }
            1 -> {
                // A null flag counts as not loading, so the scroll view is shown; INVISIBLE keeps
                // its layout space while loading.
                val loading = value as Boolean? == true
                fragment.binding.scrollView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
            2 -> fragment.scrollToAlertIfNeeded()
            else -> onLinkState(value as LoadResult<*>? ?: return)
        }
    }

    /** Shows the manage card busy while the link is asked for, then opens it or says it failed. */
    private fun onLinkState(result: LoadResult<*>) {
        val binding = fragment.binding
        val viewModel = fragment.subscriptionViewModel
        val busy = result.status == OperationState.LOADING
        binding.progressIndicator.visibility = if (busy) View.VISIBLE else View.GONE
        binding.imageOne.visibility = if (busy) View.INVISIBLE else View.VISIBLE
        // While loading, or in DEFAULT with no data, the method stops here, so no link opens and
        // no state is reset.
        if (busy || result.status == OperationState.DEFAULT && result.data == null) return
        // A String is the link only on LOAD_SUCCESS. A Subscription gives its payment link when
        // pending, else its portal link, unless the status is LOAD_ERROR; a pending Subscription
        // in DEFAULT therefore opens its payment link.
        val url = when (val data = result.data) {
            is String -> data.takeIf { result.status == OperationState.LOAD_SUCCESS }
            is Subscription -> (if (data.isPending) data.paymentLink else data.portalLink)
                .takeIf { result.status != OperationState.LOAD_ERROR }
            else -> null
        }
        if (url.isNullOrBlank()) {
            Toast.makeText(fragment.requireContext(), R.string.subscription_link_error, Toast.LENGTH_LONG).show()
        } else {
            try {
                // An exception from starting the view intent is only logged.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Timber.e(e, "No app opens the subscription link")
            }
        }
        // Runs after either the toast or the opened link.
        if (kind == 3) viewModel.resetPendingState() else viewModel.resetManageState()
    }
}

/*
 * Submits a SIM order with the collected form values through RequestSimViewModel.submitSimOrder
 * and then reports the outcome. Both branches log a sim_request_order_result flow event built from
 * the campaign parameters and a request_order context, then clear loadingState and set
 * resultState. Only the success branch also refreshes the SIM orders.
 */
package unnamed

import com.parse.ParseUser
import com.obvivel.momo.sim.model.SimDiscountCampaign
import timber.log.Timber

class SimOrderSubmitter(
    private val viewModel: RequestSimViewModel,
    private val user: ParseUser,
    private val firstName: String,
    private val lastName: String,
    private val birthDate: String,
    private val address: String,
    private val city: String,
    private val zipCode: String,
    private val emailAddress: String,
    private val phoneNumber: String,
    private val requestSimSource: String,
    private val country: String,
    private val campaign: SimDiscountCampaign?,
) {
    suspend fun submit() {
        // runCatching sends anything that submitSimOrder throws to the failure branch. Its inline
        // lambdas allow suspending calls inside.
        runCatching {
            RequestSimViewModel.submitSimOrder(
                viewModel,
                user,
                firstName,
                lastName,
                birthDate,
                address,
                city,
                zipCode,
                emailAddress,
                phoneNumber,
                requestSimSource,
                country,
                campaign,
            )
        }.onSuccess {
            Timber.i("RequestSimViewModel: Successfully submitted SIM order")
            val context = viewModel.createSimContext("request_order", country)

            viewModel.analytics.logFlowEvent(
                "sim_request_order_result",
                context,
                RequestSimViewModel.campaignParams(campaign) + mapOf(
                    "result" to "success",
                    "source" to "appForm",
                    "country" to country,
                ),
            )
            // The refresh is called before loading is cleared and the success result is published.
            RequestSimViewModel.refreshSimOrders(viewModel)
            viewModel.loadingState.value = false
            viewModel.resultState.value = OrderSubmitSuccess
        }.onFailure {
            Timber.e(it, "RequestSimViewModel: Failed to submit SIM order")
            val context = viewModel.createSimContext("request_order", country)

            viewModel.analytics.logFlowEvent(
                "sim_request_order_result",
                context,
                RequestSimViewModel.campaignParams(campaign) + mapOf(
                    "result" to "error",
                    "source" to "appForm",
                    "country" to country,
                    "error_type" to it::class.simpleName,
                ),
            )
            viewModel.loadingState.value = false
            // Loading is cleared first, then the error result is set, matching the order used on
            // success.
            viewModel.resultState.value = OrderSubmitError
        }
    }
}

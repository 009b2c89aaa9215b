/*
 * Builds one SIM order from the request form and saves it from a coroutine. It reports the outcome
 * through analytics and the view model's LiveData. Both branches log the same analytics event name
 * with the campaign's parameters, so the result field alone tells success from failure.
 */
package unnamed

import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.SimOrder
import com.parse.ParseUser
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Sends the request-SIM form (the submit button's task): saves the user's SimOrder with the form's
 * fields, the country and the discount campaign, and logs the result. A saved order clears the
 * loading state and publishes the result; a failure clears it and sets the pending error state.
 */
class SubmitSimRequestTask(
    private val viewModel: ChatSyncer,
    private val user: ParseUser,
    private val fullName: String,
    private val personalId: String,
    private val email: String,
    private val phone: String,
    private val address: String,
    private val addressDetail: String?,
    private val state: String,
    private val city: String,
    private val postalCode: String,
    private val country: String,
    private val campaign: SimDiscountCampaign,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is created before the try block, so the success and the error events both carry the
        // same context.
        val context = viewModel.createSimContext("request_order", country)
        try {
            val order = SimOrder()
            order.put("user", user)
            order.put("fullName", fullName)
            order.put("personalId", personalId)
            order.put("email", email)
            order.put("phone", phone)
            order.put("address", address)
            // A null addressDetail leaves the key unset on the order rather than storing null.
            addressDetail?.let { order.put("addressDetail", it) }
            order.put("state", state)
            order.put("city", city)
            order.put("postalCode", postalCode)
            order.put("country", country)
            // appForm is also sent as the source parameter in both analytics events below.
            order.put("source", "appForm")
            order.put("campaign", campaign)
            // The watch is attached only when the view model currently has a wearer.
            viewModel.wearer?.let { order.put("watch", it) }
            // This suspends until the save ends. An exception here skips every success step and
            // goes to the catch.
            order.suspendSave()
            Timber.i("RequestSimViewModel: Successfully submitted SIM order")
            // The plus operator lets the right-hand map win on a key clash, so result, source and
            // country override any same-named campaign parameter.
            viewModel.analytics.logFlowEvent("sim_request_order_result", context,
                ChatSyncer.campaignParams(campaign) + mapOf("result" to "success", "source" to "appForm", "country" to country))
            // This is called only after the save has returned without throwing.
            ChatSyncer.refreshSimOrders(viewModel)
            viewModel.showRequestSim.postValue(false)
            viewModel.isLoading.postValue(false)
            viewModel.resultState.postValue(true)
        } catch (e: Exception) {
            Timber.e(e, "RequestSimViewModel: Failed to submit SIM order")
            // error_type is the thrown class's simple name, such as ParseException. It is null for
            // an anonymous class.
            viewModel.analytics.logFlowEvent("sim_request_order_result", context,
                ChatSyncer.campaignParams(campaign) + mapOf("result" to "error", "source" to "appForm", "country" to country,
                    "error_type" to e::class.simpleName))
            viewModel.isLoading.postValue(false)
            viewModel.pendingState.postValue(true)
        }
    }
}

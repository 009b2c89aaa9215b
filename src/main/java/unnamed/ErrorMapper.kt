package unnamed

import com.parse.ParseQuery
import kotlin.coroutines.Continuation
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.SubscriptionPlan

/**
 * The subscription plan repository that the component hands to the SIM view models (kind 12).
 */
class ErrorMapper(@JvmField val kind: Int) {

    /** The plans of one operator and payment provider; QA plans only when isQABilling is set. */
    fun getPlans(mnoProvider: MnoProvider, paymentProviderName: String, isQABilling: Boolean): List<SubscriptionPlan> =
        ParseQuery.getQuery(SubscriptionPlan::class.java)
            .whereEqualTo("mnoProvider", mnoProvider)
            .include("paymentProvider")
            .find()
            .filter { it.paymentProvider.name == paymentProviderName && (it.isQA == true) == isQABilling }

    /**
     * [getPlans] for the coroutine bodies that pass their own continuation; the query blocks, so
     * the plans are the immediate result.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPlans(mnoProvider: MnoProvider, paymentProviderName: String, isQABilling: Boolean, continuation: Continuation<Any?>): Any? =
        getPlans(mnoProvider, paymentProviderName, isQABilling)
}

package unnamed

import com.parse.ParseQuery
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.SubscriptionPlan

/**
 * The subscription plan repository that the component hands to the SIM view models (kind 12).
 */
class ErrorMapper(@JvmField val kind: Int) {

    /** The plans of one operator and payment provider; QA plans only when isQABilling is set. */
    suspend fun getPlans(mnoProvider: MnoProvider, paymentProviderName: String, isQABilling: Boolean): List<SubscriptionPlan> =
        ParseQuery.getQuery(SubscriptionPlan::class.java)
            .whereEqualTo("mnoProvider", mnoProvider)
            .include("paymentProvider")
            .find()
            .filter { it.paymentProvider.name == paymentProviderName && (it.isQA == true) == isQABilling }
}

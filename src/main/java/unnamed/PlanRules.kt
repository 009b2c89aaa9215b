package unnamed

import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan

/** Which plans a subscription may move to. */
object PlanRules {
    /** Another plan of the same operator and payment provider that costs more than the current one. */
    @JvmStatic
    fun isUpgradeFor(plan: SubscriptionPlan?, subscription: Subscription): Boolean {
        if (plan == null) return false
        val current = subscription.plan
        return plan.objectId != current.objectId &&
            plan.mnoProvider.objectId == current.mnoProvider.objectId &&
            plan.paymentProvider.objectId == current.paymentProvider.objectId &&
            plan.price > current.price
    }
}

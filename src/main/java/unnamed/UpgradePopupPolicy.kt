package unnamed

import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import java.util.Date

/**
 * Whether the plan upgrade popup may be shown again, from the user's earlier shows (closed or
 * call to action clicked). The code gives no repeat rule, so it is shown once.
 */
object UpgradePopupPolicy {
    fun shouldShow(previousShows: Int, lastShown: Date?): Boolean = previousShows == 0 && lastShown == null
}

/** A plan is an upgrade for a monthly subscription when it is a yearly plan. */
object PlanMatcher {
    fun matches(plan: SubscriptionPlan, subscription: Subscription): Boolean =
        plan.billingPeriodType == "year" && plan.objectId != subscription.plan.objectId
}

package unnamed

import com.obvivel.momo.sim.model.SubscriptionPlan

/** The upgrade plan cards of the plan upgrade screen; a tap on a card gives its plan to onClick. */
class PlanAdapter(onClick: (SubscriptionPlan) -> Unit) : PlanUpgradeAdapter(TypedHolder(onClick, 30))

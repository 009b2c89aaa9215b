package unnamed

/**
 * Joins the names PlanViewModel (7 files), SubscriptionsViewModel and UpgradeCheckViewModel to
 * [SimViewModel]: the one activity-scoped view model of the SIM subscription list, detail and
 * dispatch screens, so that every screen of SimActivity sees the same state.
 */
typealias PlanViewModel = SimViewModel
typealias SubscriptionsViewModel = SimViewModel
typealias UpgradeCheckViewModel = SimViewModel

/** Joins the names ActivationState and SubscriptionState to [SubscriptionResult]. */
typealias ActivationState = SubscriptionResult
typealias SubscriptionState = SubscriptionResult

/** Joins the name LoadStatus, used by the Apio payment steps, to [OperationState]. */
typealias LoadStatus = OperationState

/** Joins the name EventData, used by the SIM transfer analytics, to [SimContext]. */
typealias EventData = SimContext

/** Joins the name SimCheckState, used by the SIM transfer check, to [model.SimStatus]. */
typealias SimCheckState = model.SimStatus

/** Joins the name FragmentBinding, used by the choose-plan screen, to its layout's binding. */
typealias FragmentBinding = com.obvivel.momo.databinding.SubscriptionNewChoosePlanFragmentBinding

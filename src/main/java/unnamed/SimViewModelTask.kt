package unnamed

import com.obvivel.momo.sim.model.Sim
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A SIM step of the new subscription as a task for launch; kind 1 reads the SIM's plans (not the QA ones). */
class SimViewModelTask(
    private val viewModel: SimSubscriptionViewModel,
    private val sim: Sim,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) viewModel.loadSubscriptionPlans(sim, false)
    }
}

package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.callCloudFunction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** A plan change that waits for the user's confirmation of its transition message. */
class UpgradeConfirmation(@JvmField val planId: String, @JvmField val message: String)

/** Warnings of the plan upgrade screen. */
class PlanUpgradeLogger {
    fun warn(message: String) = Timber.w(message)
}

/**
 * The plan upgrade screen: the plans the subscription may move to and the move itself (cloud
 * function upgradeSubscriptionPlan with the SIM's ICCID and the new plan's id).
 */
class PlanUpgradeViewModel(
    @JvmField val dispatcher: CoroutineDispatcher,
    private val planRepository: ErrorMapper,
) : ViewModel() {

    @JvmField val logger = PlanUpgradeLogger()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val plans = MutableLiveData<List<SubscriptionPlan>>()
    @JvmField val selectedPlan = MutableLiveData<SubscriptionPlan?>()
    val pendingConfirmation = MutableLiveData<UpgradeConfirmation?>()
    val navigationEvent = MutableLiveData<Boolean?>()
    val errorEvent = MutableLiveData<String?>()

    /** The subscription whose plan is changed. */
    @JvmField var subscription: Subscription? = null

    /** Set while a change is being sent, so a second confirmation is dropped. */
    @JvmField var submitting = false

    private var currentPlanId: String? = null

    /** Loads the subscription with this plan and the plans it may move to. */
    fun setCurrentSubscription(currentPlanId: String?, isTrial: Boolean, daysLeftInFreeTrial: Int) {
        if (currentPlanId == null || currentPlanId == this.currentPlanId) return
        this.currentPlanId = currentPlanId
        viewModelScope.launch(dispatcher) {
            isLoading.postValue(true)
            try {
                val plan = ParseObject.createWithoutData("SubscriptionPlan", currentPlanId)
                val current = ParseQuery.getQuery(Subscription::class.java)
                    .whereEqualTo("plan", plan)
                    .include("plan")
                    .include("plan.mnoProvider")
                    .include("plan.paymentProvider")
                    .include("sim")
                    .include("subscriber")
                    .find()
                    .firstOrNull { it.subscriber.user?.objectId == ParseUser.getCurrentUser()?.objectId }
                subscription = current
                val upgrades = if (current == null) emptyList() else
                    planRepository.getPlans(current.plan.mnoProvider, current.plan.paymentProvider.name, false)
                        .filter { PlanRules.isUpgradeFor(it, current) }
                        .sortedBy { it.price }
                Timber.d("Plan upgrade: %d plans (trial %s, %d days left)", upgrades.size, isTrial, daysLeftInFreeTrial)
                plans.postValue(upgrades)
            } catch (e: Exception) {
                Timber.e(e, "Failed to load upgrade plans")
                if (this@PlanUpgradeViewModel.currentPlanId == currentPlanId) this@PlanUpgradeViewModel.currentPlanId = null
                errorMessage.postValue(e.localizedMessage ?: e.toString())
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    /** Asks the user to confirm the move to this plan with its transition message. */
    fun requestPlanUpgrade(plan: SubscriptionPlan, message: String) {
        selectedPlan.value = plan
        pendingConfirmation.value = UpgradeConfirmation(plan.objectId, message)
    }

    /** Moves to this plan without confirmation. */
    fun performPlanUpgrade(plan: SubscriptionPlan) {
        selectedPlan.value = plan
        confirmPlanUpgrade(plan.objectId)
    }

    /** Moves the subscription to the plan with this id. */
    fun confirmPlanUpgrade(planId: String) {
        pendingConfirmation.value = null
        val iccId = subscription?.iccId
        if (iccId.isNullOrBlank()) {
            logger.warn("Missing iccId")
            return
        }
        if (submitting) return
        submitting = true
        viewModelScope.launch(dispatcher) { upgradeSubscription(iccId, planId) }
    }

    /** Sends the change; navigationEvent tells the screen it is done, errorMessage why not. */
    suspend fun upgradeSubscription(iccId: String, planId: String) {
        isLoading.postValue(true)
        try {
            withContext(dispatcher) {
                callCloudFunction<Any?>("upgradeSubscriptionPlan", hashMapOf("iccId" to iccId, "planId" to planId))
            }
            navigationEvent.postValue(true)
        } catch (e: Exception) {
            Timber.e(e, "Plan upgrade failed")
            val message = e.localizedMessage ?: e.toString()
            errorMessage.postValue(message)
            if (e is ParseException && e.code == ParseException.INVALID_SESSION_TOKEN) errorEvent.postValue("Session has expired")
        } finally {
            submitting = false
            isLoading.postValue(false)
        }
    }

    fun clearError() {
        errorMessage.value = null
    }
}

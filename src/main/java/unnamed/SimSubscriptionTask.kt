/*
 * Runs SIM subscription steps against a SimSubscriptionViewModel. These steps activate a
 * subscription from the selected wearer, SIM, plan and pending user, resolve discount eligibility,
 * and pick a plan by index. Each step reads and writes the view model's LiveData and fields and
 * logs progress to Crashlytics. On failure, each step records the error and returns instead of
 * throwing. activate needs all four selections set beforehand.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.SimOrder
import com.obvivel.momo.sim.model.SubscriptionPlan
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal class SimSubscriptionTask(
    private val viewModel: SimSubscriptionViewModel,
) {
    internal suspend fun activate() {
        val vm = viewModel
        val subscription = try {
            // SAVING is set before the nullable reads, so it is shown even when a missing
            // selection fails right after.
            vm.activationState.value = SubscriptionState.SUBSCRIPTION_SAVING
            val wearer = vm.selectedWearer.value!!
            val sim = vm.currentSim.value!!
            val plan = vm.selectedPlan.value!!
            val userInfo = vm.pendingSim.value!!
            Timber.d(null as String?)
            FirebaseCrashlytics.getInstance().log("Activating subscription for selected plan")
            val activated = vm.subscriptionRepository.activateSubscription(
                wearer = wearer, iccId = sim.iccId, planId = plan.objectId, userId = userInfo.objectId)
            Timber.d(null as String?)
            FirebaseCrashlytics.getInstance().log("SIM activation complete")
            activated
        } catch (e: Throwable) {
            Timber.e(null as String?)
            val cr = FirebaseCrashlytics.getInstance()
            cr.log("Error activating SIM")
            cr.recordException(e)
            vm.logSubscriptionResult(result = SubscriptionState.SUBSCRIPTION_ERROR, reason = "error", errorType = e::class.simpleName)
            vm.reportActivationResult(result = SubscriptionState.SUBSCRIPTION_ERROR, reason = "error", errorType = e::class.simpleName)
            vm.activationState.value = SubscriptionState.SUBSCRIPTION_ERROR
            return
        }
        // activationCompleted runs in a new coroutine on backgroundContext, so activate returns
        // without waiting for it.
        vm.viewModelScope.launch(vm.backgroundContext) {
            activationCompleted(vm, subscription)
        }
    }

    internal suspend fun checkDiscount() {
        val vm = viewModel
        val disc = vm.discountCampaign
        val pendingOffer = vm.pendingOffer
        val user = vm.dispatcher.currentUser()
        // With no current user, nothing is changed, including the discount LiveData.
        if (user == null) {
            Timber.d(null as String?)
            return
        }
        Timber.d(null as String?)
        val result = try {
            vm.preferences.fetchDiscount(user)
        } catch (e: Throwable) {
            Timber.e(e, "Error resolving SIM discount")
            // A failed lookup clears the discount exactly as the no-discount branch below does.
            vm.maxDiscountPercent = 0f
            vm.isDiscountEligible = false
            vm.updateDiscount()
            pendingOffer.value = null
            disc.value = null
            return
        }
        if (result != null) {
            // result's first holds the offer and second the campaign. These casts sit outside the
            // try, so a type mismatch throws ClassCastException to the caller.
            val offer = result.first as SimOrder
            val campaign = result.second as SimDiscountCampaign
            val discountPct = campaign.discountPercentage
            Timber.d(null as String?)
            // toInt truncates, so 12.9 is logged as 12%.
            FirebaseCrashlytics.getInstance().log("SIM discount eligible: ${discountPct.toInt()}%")
            pendingOffer.value = offer
            disc.value = campaign
            // Both fields are set before updateDiscount runs.
            vm.maxDiscountPercent = discountPct
            vm.isDiscountEligible = true
            vm.updateDiscount()
        } else {
            // No discount applies to this user
            Timber.d(null as String?)
            vm.maxDiscountPercent = 0f
            vm.isDiscountEligible = false
            vm.updateDiscount()
            pendingOffer.value = null
            disc.value = null
        }
    }

    internal fun setPlan(index: Int) {
        val vm = viewModel
        try {
            // With no period chosen, monthly is assumed.
            val period = vm.selectedPeriod.value ?: BillingPeriod.MONTHLY
            when (period) {
                BillingPeriod.MONTHLY -> {
                    @Suppress("UNCHECKED_CAST")
                    val plan = (vm.pendingSimResult.value as List<SubscriptionPlan>)[index]
                    vm.selectedPlan.value = plan
                    vm.trackAddWatchPlanSelected(plan)
                    vm.logSimSubPlanSelected(plan)
                    Timber.d(null as String?)
                    FirebaseCrashlytics.getInstance().log("Set monthly subscription plan at index $index")
                }
                BillingPeriod.YEARLY -> {
                    @Suppress("UNCHECKED_CAST")
                    val plan = (vm.pendingPhone.value as List<SubscriptionPlan>)[index]
                    vm.selectedPlan.value = plan
                    vm.trackAddWatchPlanSelected(plan)
                    vm.logSimSubPlanSelected(plan)
                    Timber.d(null as String?)
                    FirebaseCrashlytics.getInstance().log("Set yearly subscription plan at index $index")
                }
            }
        } catch (e: Throwable) {
            // Nothing is rolled back. selectedPlan keeps its old value if the lookup failed, but
            // stays changed if tracking or logging failed after it was set.
            Timber.e(null as String?)
            Timber.e(e, "Error setting subscription plan at index $index")
            return
        }
        Timber.d(null as String?)
    }

}

package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.linkwatch.LinkWatchActivity
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChoosePlanFragment
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

/** Makes the plan on page [index] of the chosen billing period the chosen plan. */
fun SimSubscriptionViewModel.selectPlanAt(index: Int) {
    val plans = if (selectedPeriod.value == BillingPeriod.YEARLY) pendingPhone.value else pendingSimResult.value
    val plan = plans?.getOrNull(index) ?: return
    selectedPlan.value = plan
    trackAddWatchPlanSelected(plan)
    logSimSubPlanSelected(plan)
}

/** The plan pager's page callback (kind 3): the page shown is the plan chosen. */
fun ChoosePlanAdapter(fragment: NewSubscriptionChoosePlanFragment, kind: Int): ViewPager2.OnPageChangeCallback =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            fragment.viewModel.currentFragment.value = position
            fragment.viewModel.selectPlanAt(position)
        }
    }

/** The choose-plan screen's buttons: kind 0 the previous plan, 1 the next one, 2 goes on to the form. */
class ChoosePlanClickListener(private val fragment: NewSubscriptionChoosePlanFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = fragment.binding.choosePlanViewPager
        when (kind) {
            0 -> if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
            1 -> pager.currentItem = pager.currentItem + 1
            else -> {
                if (fragment.viewModel.selectedPlan.value == null) fragment.viewModel.selectPlanAt(pager.currentItem)
                if (fragment.viewModel.selectedPlan.value == null) return
                val action = when (fragment.activity) {
                    is SimActivity, is LinkWatchActivity -> R.id.action_add_sim_newSubscriptionChoosePlanFragment_to_newSubscriptionForm
                    is AddFirstMomoActivity -> R.id.action_add_momo_newSubscriptionChoosePlanFragment_to_newSubscriptionForm
                    else -> return
                }
                NewSubscriptionChoosePlanFragment.navigateToDestination(fragment, action)
            }
        }
    }
}

/** The billing period toggle: the checked button's period lists its plans. */
class BillingPeriodCheckedListener(private val fragment: NewSubscriptionChoosePlanFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        fragment.viewModel.updateBillingPeriod(if (checkedId == R.id.billing_period_yearly) BillingPeriod.YEARLY else BillingPeriod.MONTHLY)
    }
}

/** A long press on the header lists the SIM's test (QA) plans instead. */
class ChoosePlanLongClickListener(private val fragment: NewSubscriptionChoosePlanFragment, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val sim = fragment.viewModel.currentSim.value ?: return false
        fragment.viewModel.loadSubscriptionPlans(sim, true)
        return true
    }
}

/** Logs the plan page shown (kind 3). */
class ChoosePlanClickHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(page: Any?) {
        Timber.d("NewSubscriptionChoosePlanFragment: page %s", page)
    }
}

/** Shows the neighbouring plan pages beside the current one. */
class PagePeekTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width / 5f
    }
}

/** Shrinks the plan pages away from the middle. */
class PageScaleTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleY = scale
    }
}

/** What a tap on a plan card of the pager does (kind 10: choose that plan). */
class PlanAdapterFactory(@JvmField val kind: Int) {
    fun onPlanClicked(viewModel: SimSubscriptionViewModel, plan: SubscriptionPlan) {
        viewModel.selectedPlan.value = plan
    }
}

/** The pager's factory under the name the choose-plan screen sets it. */
var ViewTypeAdapter.fragmentFactory: Any?
    get() = secondary
    set(value) {
        secondary = value
    }

/*
 * Sets up a screen with a paged carousel, a billing period toggle and a discount label. It reads
 * the discount from Firebase Remote Config and wires pager, page transformers, observers and click
 * handlers in onViewCreated. The screen's state lives in the activity-scoped
 * SimSubscriptionViewModel. The view registers observers on its LiveData and then calls getPrices.
 * When the view is destroyed, the billing period is reset to MONTHLY. Navigation goes through
 * navigateToDestination, which navigates only when the current destination has the requested
 * action.
 */
package com.obvivel.momo.sim.ui.fragments.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvivel.momo.R
import com.obvivel.momo.sim.SimActivity
import unnamed.BillingPeriod
import unnamed.BillingPeriodCheckedListener
import unnamed.ChoosePlanAdapter
import unnamed.ChoosePlanClickHandler
import unnamed.ChoosePlanClickListener
import unnamed.ChoosePlanLongClickListener
import unnamed.ChoosePlanObserver
import unnamed.FragmentBinding
import unnamed.ObserverWrapper
import unnamed.PagePeekTransformer
import unnamed.PageScaleTransformer
import unnamed.PlanAdapterFactory
import unnamed.SimSubscriptionViewModel
import unnamed.ViewTypeAdapter
import unnamed.DispatchTask3
import unnamed.fragmentFactory
import java.util.Objects
import timber.log.Timber

class NewSubscriptionChoosePlanFragment : Fragment() {

    /**
     * Scoped to the host activity, so the same instance is shared with sibling fragments and
     * outlives this fragment's view; that is why onDestroyView can still write to it.
     */
    val viewModel: SimSubscriptionViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBinding

    /**
     * Stays null until onViewCreated builds a new adapter, which replaces any earlier one on each
     * view recreation.
     */
    @JvmField var pagerAdapter: ViewTypeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.w("NewSubscriptionChoosePlanFragment: onCreateView")
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(
            R.layout.subscription_new_choose_plan_fragment,
            container,
            false
        )

        binding = FragmentBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        Timber.w(null as String?)
        super.onDestroyView()
        Timber.i(null as String?)
        // The view model outlives the view, so without this reset a return to this screen would
        // keep the last toggled period instead of starting at MONTHLY.
        viewModel.updateBillingPeriod(BillingPeriod.MONTHLY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.w(null as String?)
        super.onViewCreated(view, savedInstanceState)
        Timber.i(null as String?)

        (activity as AppCompatActivity).apply {
            // The cast assumes an AppCompatActivity host and throws ClassCastException otherwise;
            // inside apply, this is the activity, so getString is qualified with the fragment.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let {
                it.title =
                    this@NewSubscriptionChoosePlanFragment.getString(R.string.subscription_new_choose_plan_title)

                // Up and home buttons are enabled only under SimActivity; any other host just
                // shows the title.
                if (getActivity() is SimActivity) {
                    Timber.i(null as String?)

                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                    it.setHomeButtonEnabled(true)
                }
            }
            window.statusBarColor =
                requireContext().getColor(R.color.background_sim_step_card_title)
            window.navigationBarColor =
                requireContext().getColor(R.color.white)
        }

        Timber.i(null as String?)
        // getDouble returns 0.0 when the key has no value, which leads to the empty-label branch
        // below.
        val discountValue = FirebaseRemoteConfig.getInstance()
            .getDouble("SIM_DISCOUNT_LABEL")
        Timber.v(null as String?)
        // toInt truncates toward zero: 15.9 becomes 15 and 0.7 becomes 0, so fractions below one
        // also hide the discount.
        val discount = discountValue.toInt()

        Timber.i(null as String?)

        // For a discount of 15 the label shows the placeholder string filled with "15". For 0 the
        // text is cleared while the view itself stays in the layout.
        if (discount == 0) {
            Timber.i(null as String?)

            binding.billingDiscountLabel.text = String()
        } else {
            Timber.i(null as String?)

            binding.billingDiscountLabel.text = getString(
                R.string.subscription_new_choose_plan_discount_placeholder,
                discount.toString()
            )
        }

        Timber.i(null as String?)
        pagerAdapter = ViewTypeAdapter(DispatchTask3(this, 18))
            .apply {
                fragmentFactory = PlanAdapterFactory(10)
            }

        binding.choosePlanViewPager.adapter = pagerAdapter

        Timber.i(null as String?)
        val transformations = CompositePageTransformer()

        transformations.addTransformer(PagePeekTransformer())
        transformations.addTransformer(PageScaleTransformer())

        binding.choosePlanViewPager.let {
            // With clipping off, neighbouring pages may draw into the padding and show at the
            // edges. A limit of 3 keeps up to three pages on each side laid out, so the
            // transformers can apply to them before they scroll in.
            it.clipToPadding = false
            it.clipChildren = false
            it.offscreenPageLimit = 3

            // Disables the overscroll effect of the pager's inner RecyclerView.
            it.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // And finally assign it.
            it.setPageTransformer(transformations)
        }

        Timber.i(null as String?)
        // Each observer is bound to viewLifecycleOwner, so it is dropped with the view and
        // registered afresh on recreation without piling up duplicates.
        viewModel.billingState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChoosePlanObserver(this, 2), 1)
        )
        viewModel.duration.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChoosePlanObserver(this, 3), 1)
        )
        viewModel.simInPlan.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChoosePlanObserver(this, 4), 1)
        )
        viewModel.currentFragment.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChoosePlanClickHandler(3), 1)
        )

        viewModel.monthlyPrice.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChoosePlanObserver(this, 0), 1)
        )
        viewModel.yearlyPrice.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChoosePlanObserver(this, 1), 1)
        )

        // Prices are requested on every view creation, after the monthlyPrice and yearlyPrice
        // observers are attached.
        viewModel.getPrices()

        Timber.i(null as String?)
        binding.choosePlanViewPager.registerOnPageChangeCallback(
            ChoosePlanAdapter(this, 3)
        )

        binding.arrowViewPagerBackward.setOnClickListener(ChoosePlanClickListener(this, 0))
        binding.arrowViewPagerForward.setOnClickListener(ChoosePlanClickListener(this, 1))

        binding.choosePlanButtonNext.setOnClickListener(ChoosePlanClickListener(this, 2))

        binding.billingPeriodToggle.addOnButtonCheckedListener(
            BillingPeriodCheckedListener(this)
        )

        Timber.i(null as String?)
        binding.headerImage.setOnLongClickListener(
            ChoosePlanLongClickListener(this, 0)
        )
    }

    companion object {
        /**
         * Navigates only if the current destination has an action with this id. Otherwise the
         * request is dropped and only logged.
         */
        fun navigateToDestination(
            fragment: NewSubscriptionChoosePlanFragment,
            id: Int
        ) {
            // The argument bundle is always empty, so destinations reached this way get no extras.
            val args = bundleOf()

            Timber.w(null as String?)
            FirebaseCrashlytics.getInstance().log("NewSubscriptionChoosePlanFragment: Navigating to destination ID: $id")

            val navController = fragment.findNavController()

            // navigate would throw IllegalArgumentException for an action the current destination
            // lacks; a null current destination also falls to the else branch.
            if (navController.currentDestination?.getAction(id) != null) {
                navController.navigate(id, args, null)
            } else {
                val currentDestId = navController.currentDestination?.label

                Objects.toString(currentDestId)
                Timber.d(null as String?)
            }
        }
    }
}

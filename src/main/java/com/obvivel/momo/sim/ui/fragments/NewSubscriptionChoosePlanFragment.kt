/*
 * Shows the subscription plans as a swipeable ViewPager2 carousel and lets the user switch between
 * monthly and yearly billing before going on to the subscription form. The view model is scoped to
 * the activity. The toggle group writes the billing period into it, and the pager writes the
 * current plan index. Observers then push the matching plan list into the adapter, and the
 * selected plan's name and price into the choose button. onViewCreated must build the adapter
 * before the observers and the page callback touch it, and leaving the view resets the period to
 * monthly.
 */
package com.obvivel.momo.sim.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import adapters.ChoosePlanAdapter
import com.google.android.material.button.MaterialButtonToggleGroup
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.linkwatch.LinkWatchActivity
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.sim.ui.NewSubscriptionViewModel
import logging.AppLogger
import billing.BillingPeriod
import billing.Subscription
import config.DiscountConfig
import databinding.FragmentNewSubscriptionChoosePlanBinding
import kotlin.math.abs

class NewSubscriptionChoosePlanFragment : Fragment() {

    private lateinit var binding: FragmentNewSubscriptionChoosePlanBinding
    private lateinit var choosePlanAdapter: ChoosePlanAdapter

    /**
     * Scoped to the host activity, so the period, position and selected subscription are shared
     * with other fragments of that activity and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<NewSubscriptionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewSubscriptionChoosePlanBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset the selection to the monthly plans
        selectMonthlyPeriod()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        updateDiscountLabel()
        // setupAdapter has to run before observeViewModel and setupListeners, because both read
        // the lateinit choosePlanAdapter.
        setupAdapter()
        setupPager()
        observeViewModel()
        setupListeners()
    }

    private fun setupAdapter() {
        choosePlanAdapter = ChoosePlanAdapter()

        choosePlanAdapter.setSubscriptionListener(
        object : ChoosePlanAdapter.SubscriptionListener {

            override fun onSubscriptionClick(subscription: Subscription) {
                AppLogger.log("$subscription")
            }
        })

        binding.viewPager.adapter = choosePlanAdapter
    }

    private fun setupPager() {
        val compositePageTransformer = CompositePageTransformer()
        // MarginPageTransformer takes pixels, so neighbouring pages sit 80 px apart whatever the
        // screen density.
        compositePageTransformer.addTransformer(MarginPageTransformer(80))
        compositePageTransformer.addTransformer { view, fl ->
            transformPage(view, fl)
        }

        val recyclerView = binding.viewPager
        // Turning off clipping and keeping up to three pages offscreen on each side lets the
        // neighbouring cards stay drawn while they peek in beside the centred one.
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        recyclerView.offscreenPageLimit = 3
        // The first child of a ViewPager2 is its internal RecyclerView, and disabling overscroll
        // there removes the edge glow at the first and last plan.
        recyclerView.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.setPageTransformer(compositePageTransformer)
    }

    // Scales pages down vertically as they move away from the centre
    private fun transformPage(view: View, fl: Float) {
        // fl is 0 for the centred page and ±1 for a page one slot away, so fl 0 gives 1.0, fl 0.5
        // gives 0.925 and fl ±1 gives 0.85; nothing clamps it, so fl 2 gives 0.7.
        val r = 1 - abs(fl)
        view.scaleY = 0.85f + r * 0.15f
    }

    private fun selectMonthlyPeriod() {
        viewModel.selectBillingPeriod(BillingPeriod.MONTHLY)
    }

    private fun getTitleText(): String {
        return getString(R.string.subscription_new_choose_plan_title)
    }

    private fun navigateTo(
        @IdRes resId: Int,
        args: Bundle? = bundleOf()
    ) {
        findNavController().navigate(resId, args)
    }

    private fun updateDiscountLabel() {
        // toInt drops any fractional part. A value under 1 therefore becomes 0, which clears the
        // label instead of showing a zero discount.
        val discount = DiscountConfig.getDiscount().toInt()
        if (discount == 0) {
            binding.discountLabel.text = ""
        } else {
            binding.discountLabel.text =
                getString(
                    R.string.subscription_new_choose_plan_discount_placeholder,
                    "$discount"
                )
        }
    }

    private fun observeViewModel() {
        viewModel.getPlans().observe(viewLifecycleOwner, {

            // The emitted value is ignored. The list shown is picked by the current period, read
            // directly and defaulting to monthly while none is set yet.
            val periodSelected = viewModel.getSelectedBillingPeriod().value ?: BillingPeriod.MONTHLY

            val data = when (periodSelected) {
                BillingPeriod.MONTHLY -> viewModel.getMonthlyPlans().value
                BillingPeriod.YEARLY -> viewModel.getYearlyPlans().value
            }

            choosePlanAdapter.submitList(data)
        })

        viewModel.getSelectedBillingPeriod().observe(viewLifecycleOwner, {
            AppLogger.log("currentBillingPeriodSelected $it")
            val data = when (it) {
                BillingPeriod.MONTHLY -> viewModel.getMonthlyPlans().value
                BillingPeriod.YEARLY -> viewModel.getYearlyPlans().value
            }

            choosePlanAdapter.submitList(data)

            // Setting the pager to its own index keeps the same slot after the list is swapped,
            // for example the second monthly plan becomes the second yearly plan. That index is
            // then reported again together with the new period.
            val currentPos = binding.viewPager.currentItem
            binding.viewPager.setCurrentItem(currentPos)
            viewModel.setCurrentPlanPosition(currentPos)
        })

        viewModel.getSelectedSubscription().observe(viewLifecycleOwner, {
            bindSelectedSubscription(it)
        })
    }

    /**
     * The button label is formatted from the plan name and price text of whatever subscription the
     * view model currently marks as selected.
     */
    private fun bindSelectedSubscription(it: Subscription) {
        binding.chooseButton.text = getString(
            R.string.subscription_new_choose_plan_button_choose,
            it.getPlanName(),
            it.getPriceText()
        )
    }

    private fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page change, by swipe or by the arrow buttons, is reported so the view
                // model knows the plan under focus.
                viewModel.setCurrentPlanPosition(position)

                // Branches are tried in order, so position 0 always takes the first branch, even
                // when it is also the last item.
                when (position) {
                    0 -> {
                        binding.previousButton.visibility = View.GONE
                        binding.nextButton.visibility = View.VISIBLE
                    }

                    choosePlanAdapter.itemCount - 1 -> {
                        binding.previousButton.visibility = View.VISIBLE
                        binding.nextButton.visibility = View.GONE
                    }

                    else -> {
                        binding.previousButton.visibility = View.VISIBLE
                        binding.nextButton.visibility = View.VISIBLE
                    }
                }
                super.onPageSelected(position)
            }
        })

        binding.previousButton.setOnClickListener { onPreviousClicked(it) }
        binding.nextButton.setOnClickListener { onNextClicked(it) }
        binding.chooseButton.setOnClickListener { onChooseClicked(it) }
        binding.billingToggleGroup.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            onBillingToggled(
                toggleButton,
                checkedId,
                isChecked
            )
        }
    }

    private fun onPreviousClicked(view: View) {
        // ViewPager2 clamps the index to the valid range and scrolls smoothly by default.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
    }

    private fun onNextClicked(view: View) {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
    }

    private fun onChooseClicked(view: View) {
        // Nothing happens until a subscription is selected. The navigation action depends on the
        // host activity: SimActivity and LinkWatchActivity share the add_sim action, and any other
        // host does nothing.
        viewModel.getSelectedSubscription().value?.let {
            when (activity) {
                is SimActivity -> navigateTo(R.id.action_add_sim_newSubscriptionChoosePlanFragment_to_newSubscriptionForm)
                is AddFirstMomoActivity -> navigateTo(R.id.action_add_momo_newSubscriptionChoosePlanFragment_to_newSubscriptionForm)
                is LinkWatchActivity -> navigateTo(R.id.action_add_sim_newSubscriptionChoosePlanFragment_to_newSubscriptionForm)
                else -> Unit
            }
        }
    }

    private fun onBillingToggled(
        toggleButton: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // The toggle group reports both the unchecking of the old button and the checking of the
        // new one. Acting only when isChecked is true gives one period change per switch.
        when (checkedId) {
            binding.monthlyButton.id -> if (isChecked) viewModel.selectBillingPeriod(BillingPeriod.MONTHLY)
            binding.yearlyButton.id -> if (isChecked) viewModel.selectBillingPeriod(BillingPeriod.YEARLY)
        }
    }

    private fun setupToolbar() {
        AppLogger.log("setupToolbar")
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setTitle(getTitleText())

                // Inside apply, activity still resolves to the fragment's host. The home button
                // and title flags are therefore set only under SimActivity.
                if (activity is SimActivity) {
                    it.setHomeButtonEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                    it.setDisplayShowTitleEnabled(true)
                }
            }

            // These colours are set on the activity window, so they stay in place after this
            // fragment is left.
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.background_sim_step_card_title)
            window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

    /**
     * Reading this before onCreateView throws, because binding is lateinit.
     */
    val toolbar: Toolbar
        get() = binding.toolbar
}

package com.obvivel.momo.sim.ui.fragments.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obvivel.momo.R
import com.obvivel.momo.sim.SimActivity
import unnamed.ActivityHost
import unnamed.BillingPeriod
import unnamed.BillingPeriodCheckedListener
import unnamed.BundleUtils
import unnamed.ChoosePlanAdapter
import unnamed.ChoosePlanClickHandler
import unnamed.ChoosePlanClickListener
import unnamed.ChoosePlanLongClickListener
import unnamed.ChoosePlanObserver
import unnamed.CrashReporter
import unnamed.FragmentBinding
import unnamed.LogHolder.logger
import unnamed.ObserverWrapper
import unnamed.PagePeekTransformer
import unnamed.PageScaleTransformer
import unnamed.PageTransformerList
import unnamed.PlanAdapterFactory
import unnamed.RemoteConfig
import unnamed.SimSubscriptionViewModel
import unnamed.ViewTypeAdapter
import unnamed.findNavController
import java.util.Objects

class NewSubscriptionChoosePlanFragment : Fragment() {

    /**
     * Scoped to the activity, so this state outlives the view and is shared with the other
     * subscription steps.
     */
    val viewModel: SimSubscriptionViewModel by activityViewModels()

    lateinit var binding: FragmentBinding

    var pagerAdapter: ViewTypeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.logWarning("NewSubscriptionChoosePlanFragment: onCreateView")
        val root = inflater.inflate(
            R.layout.subscription_new_choose_plan_fragment,
            container,
            false
        )

        binding = FragmentBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        logger.logWarning()
        super.onDestroyView()
        logger.logInfo()
        // Because the view model outlives this view, the billing period is reset to MONTHLY here.
        // Otherwise a yearly choice would still be selected the next time this screen opens.
        viewModel.updateBillingPeriod(BillingPeriod.MONTHLY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.logWarning()
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo()

        (activity as ActivityHost).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let {
                it.title =
                    this@NewSubscriptionChoosePlanFragment.getString(R.string.subscription_new_choose_plan_title)

                // The up arrow is set up only when the host is a SimActivity; other hosts keep
                // their action bar defaults.
                if (getActivity() is SimActivity) {
                    logger.logInfo()

                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                    it.hideUp()
                }
            }
            window.statusBarColor =
                requireContext().getColor(R.color.background_sim_step_card_title)
            window.navigationBarColor =
                requireContext().getColor(R.color.white)
        }

        logger.logInfo()
        val discountValue = RemoteConfig.getInstance()
            .getDouble("SIM_DISCOUNT_LABEL")
        logger.logVerbose()
        // Truncates toward zero, so 15.7 shows as 15. Any value between -1 and 1 becomes 0 and
        // hides the label.
        val discount = discountValue.toInt()

        logger.logInfo()

        // Zero means there is no discount. The label is cleared rather than showing "0".
        if (discount == 0) {
            logger.logInfo()

            binding.billingDiscountLabel.text = String()
        } else {
            logger.logInfo()

            binding.billingDiscountLabel.text = getString(
                R.string.subscription_new_choose_plan_discount_placeholder,
                discount.toString()
            )
        }

        logger.logInfo()
        // The adapter takes a lambda, not the instance, so it reads the view model when it needs
        // it.
        pagerAdapter = ViewTypeAdapter { viewModel }
            .apply {
                fragmentFactory = PlanAdapterFactory(10)
            }

        binding.choosePlanViewPager.adapter = pagerAdapter

        logger.logInfo()
        val transformations = PageTransformerList()

        transformations.transformers.add(PagePeekTransformer())
        transformations.transformers.add(PageScaleTransformer())

        binding.choosePlanViewPager.let {
            // Padding and children are left unclipped so neighbouring pages can draw into the
            // padding for the peek effect.
            it.clipToPadding = false
            it.clipChildren = false
            // Keeps up to three pages on each side attached, so the transformers have neighbouring
            // pages to draw.
            it.offscreenPageLimit = 3

            // Disables the overscroll effect of the pager's inner RecyclerView.
            it.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // And finally assign it.
            it.setPageTransformer(transformations)
        }

        logger.logInfo()
        // Observers are tied to viewLifecycleOwner, so they are removed in onDestroyView and a
        // recreated view does not add duplicates.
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

        // Prices are requested every time the view is created, after the price observers are in
        // place.
        viewModel.getPrices()

        logger.logInfo()
        binding.choosePlanViewPager.c(
            ChoosePlanAdapter(this, 3)
        )

        binding.arrowViewPagerBackward.setOnClickListener(ChoosePlanClickListener(this, 0))
        binding.arrowViewPagerForward.setOnClickListener(ChoosePlanClickListener(this, 1))

        binding.choosePlanButtonNext.setOnClickListener(ChoosePlanClickListener(this, 2))

        binding.billingPeriodToggle.addOnButtonCheckedListener(
            BillingPeriodCheckedListener(this)
        )

        logger.logInfo()
        binding.headerImage.setOnLongClickListener(
            ChoosePlanLongClickListener(this, 0)
        )
    }

    companion object {
        /**
         * Navigates only if the current graph can find the destination. Otherwise the request is
         * dropped and only logged.
         */
        fun navigateToDestination(
            fragment: NewSubscriptionChoosePlanFragment,
            id: Int
        ) {
            // The destination always receives an empty argument bundle.
            val args = BundleUtils.bundleOf()

            logger.logWarning()
            CrashReporter.get().log("NewSubscriptionChoosePlanFragment: Navigating to destination ID: $id")

            val navController = fragment.findNavController()

            if (navController.graph.current()?.findDestination(id) != null) {
                navController.navigate(id, args, null)
            } else {
                val currentDestId = navController.graph.current()?.label

                Objects.toString(currentDestId)
                logger.logDebug()
            }
        }
    }
}

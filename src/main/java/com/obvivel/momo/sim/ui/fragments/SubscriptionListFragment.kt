package com.obvivel.momo.sim.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionListFragmentBinding
import com.obvivel.momo.sim.model.Subscription
import timber.log.Timber
import unnamed.PaymentStatus
import unnamed.PlanViewModel
import unnamed.SimSubscriptionViewModel
import unnamed.SubscriptionFilter
import unnamed.SubscriptionListAdapter
import unnamed.SubscriptionStatus

/**
 * Fragment displaying the list of user's subscriptions.
 * Handles subscription loading, filtering and selection.
 */
class SubscriptionListFragment : Fragment() {

    // Binding for the subscription list layout
    private lateinit var binding: SubscriptionListFragmentBinding

    // ViewModel for handling subscription data
    val viewModel: PlanViewModel by activityViewModels()
    
    // Shared ViewModel
    private val parentViewModel: SimSubscriptionViewModel by activityViewModels()

    // Adapter for the subscription list
    private lateinit var subscriptionListAdapter: SubscriptionListAdapter
    
    // Set once subscription data has been received; gates the loading indicator and empty state
    private var isLoading = false
    
    @JvmField var selectedSubscription: Subscription? = null
    
    @JvmField var pendingSubscription: Subscription? = null
    
    // Current subscription filter
    private var currentFilter: SubscriptionFilter = SubscriptionFilter.ACTIVE
    
    /** The current filter under the name the chip group's Java listener sets. */
    var filter: SubscriptionFilter
        get() = currentFilter
        set(value) {
            currentFilter = value
        }

    // Full list of subscriptions before filtering
    private var allSubscriptions: List<Subscription> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.w(null as String?)
        binding = SubscriptionListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Timber.w(null as String?)
                super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        Timber.w(null as String?)
        // Polling is started on every onStart, including returns from the detail screen or from
        // the background.
        viewModel.startPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("SubscriptionListFragment: Initializing subscription list view")

        // Toolbar
        Timber.w(null as String?)
        Timber.w(null as String?)
        
            // Update toolbar title
            val toolbar = binding.toolbar
            // Throws if the fragment is detached or its activity is not an AppCompatActivity.
            val hostActivity = activity as AppCompatActivity
            hostActivity.setSupportActionBar(toolbar)
            hostActivity.supportActionBar?.apply {
                title = getString(R.string.add_watch_button_soymomo_sim)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                show()
            }

            // Update the status bar color (@color/background_sim_step_card_title)
            // Only for devices with API level below 35 (Android 15 (VanillaIceCream))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Bar colors are set only below API 35; from API 35 this screen leaves them
                // untouched.
                hostActivity.window.statusBarColor = requireContext().getColor(R.color.background_sim_step_card_title)
                hostActivity.window.navigationBarColor = requireContext().getColor(R.color.white)
            }

            toolbar.setNavigationOnClickListener {
                hostActivity.onBackPressedDispatcher.onBackPressed()
            }
        
        // Filter chip group
        Timber.w(null as String?)
        
            // Any other checked id, including none, keeps the previous filter; the list is still
            // refreshed.
            binding.filterChipGroup.setOnCheckedStateChangeListener { group, _ ->
                when (group.checkedChipId) {
                    R.id.chip_filter_all -> currentFilter = SubscriptionFilter.ALL
                    R.id.chip_filter_active -> currentFilter = SubscriptionFilter.ACTIVE
                    R.id.chip_filter_pending -> currentFilter = SubscriptionFilter.PENDING
                    R.id.chip_filter_inactive -> currentFilter = SubscriptionFilter.INACTIVE
                }
                updateList()
            }
        
        
        // Recycler view setup
        Timber.w(null as String?)
        
            // The comparison lambda treats two entries as the same only when they are the
            // identical instance.
            val adapter = SubscriptionListAdapter { old, new -> old === new }
            subscriptionListAdapter = adapter
            // The selection goes into the activity-scoped ViewModel before navigating, so it
            // outlives this fragment's view.
            adapter.onClick = { subscription: Subscription ->
                viewModel.select(subscription)
                navigateSafely(this, R.id.fragment_sub_detail)
            }
            binding.subscriptionListRecyclerView.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        
        // Buttons setup
        Timber.w(null as String?)
        Timber.w(null as String?)
        
            binding.buttonAddSubscription.setOnClickListener {
                navigateSafely(this, R.id.fragment_user_main)
            }
            // Handle system back press
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                true
            ) {
                // Back leads to fragment_user_main, the same target as the add button (the new
                // subscription's first step), rather than popping the stack.
                navigateSafely(this@SubscriptionListFragment, R.id.fragment_user_main)
            }
        

        // Observe subscription state changes
        Timber.w(null as String?)
        
            // Observers are bound to viewLifecycleOwner so they stop with the view; on view
            // recreation the latest value is delivered again and rebuilds the list.
            viewModel.subscriptionsState.observe(viewLifecycleOwner) { subscriptions ->
                allSubscriptions = subscriptions.orEmpty()
                // Despite its name, isLoading turns true on the first emission and is never reset
                // here, so the spinner stays hidden after data first arrives.
                isLoading = true
                updateList()
            }
            viewModel.pendingState.observe(viewLifecycleOwner) { subscription ->
                pendingSubscription = subscription.data as? Subscription
            }
            viewModel.manageState.observe(viewLifecycleOwner) { subscription ->
                selectedSubscription = subscription.data as? Subscription
            }
    }

    /**
     * Updates the displayed list based on current filter.
     * Shows either empty state or list with loading indicator.
     */
    fun updateList() {
        // The three specific filters never overlap. ACTIVE drops pending payments, PENDING drops
        // PAUSED and TERMINATED, and INACTIVE takes those two statuses whatever the payment. For
        // example, an ACTIVE subscription with a PENDING payment appears under PENDING and ALL,
        // not ACTIVE.
        val filteredList = when (currentFilter) {
            SubscriptionFilter.ALL -> allSubscriptions
            SubscriptionFilter.ACTIVE -> allSubscriptions.filter { sub ->
                (sub.subscriptionStatus == SubscriptionStatus.ACTIVE ||
                        sub.subscriptionStatus == SubscriptionStatus.PREACTIVATED) &&
                        sub.paymentStatus != PaymentStatus.PENDING
            }
            SubscriptionFilter.PENDING -> allSubscriptions.filter { sub ->
                sub.paymentStatus == PaymentStatus.PENDING &&
                        sub.subscriptionStatus != SubscriptionStatus.PAUSED &&
                        sub.subscriptionStatus != SubscriptionStatus.TERMINATED
            }
            SubscriptionFilter.INACTIVE -> allSubscriptions.filter { sub ->
                sub.subscriptionStatus == SubscriptionStatus.PAUSED ||
                        sub.subscriptionStatus == SubscriptionStatus.TERMINATED
            }
        }

        subscriptionListAdapter.submitList(filteredList)

        // The spinner shows until the first emission; an empty first emission still hides it and
        // shows the empty state instead.
        binding.loadingIndicator.visibility =
            if (isLoading) View.GONE else View.VISIBLE

        // Chips stay hidden when there are no subscriptions at all, since every filter would be
        // empty.
        binding.filterChipGroup.visibility =
            if (isLoading && allSubscriptions.isNotEmpty()) View.VISIBLE else View.GONE

        val isEmpty = isLoading && filteredList.isEmpty()

        binding.emptyStateContainer.visibility =
            if (isEmpty) View.VISIBLE else View.GONE

        // The message separates having no subscriptions from having none that match the chosen
        // filter.
        if (isEmpty) {
            binding.emptyStateText.setText(
                if (allSubscriptions.isEmpty())
                    R.string.subscription_list_empty
                else
                    R.string.subscription_list_empty_filtered
            )
        }
    }

    companion object {
        /** [navigateSafely] under the name the Java click handlers use. */
        @JvmStatic
        fun navigate(fragment: SubscriptionListFragment, destinationId: Int) = navigateSafely(fragment, destinationId)


        // Navigates only when the current destination has an action with the given id
        private fun navigateSafely(fragment: SubscriptionListFragment, destinationId: Int) {
            val bundle = bundleOf()

            Timber.w(null as String?)

            val navController = fragment.findNavController()
            val currentDestination = navController.currentDestination

            // Skipping unknown actions avoids the exception navigate throws, for example on a
            // second tap after navigation has already left this destination.
            if (currentDestination?.getAction(destinationId) != null) {
                navController.navigate(destinationId, bundle)
            } else {
                Timber.d(null as String?)
            }
        }
    }
}

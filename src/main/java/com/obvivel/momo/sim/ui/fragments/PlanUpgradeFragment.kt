/*
 * Shows the plans a user can upgrade to. Picking a plan either upgrades it at once or first asks
 * for confirmation in a dialog. The view is inflated by hand, and every required child is checked
 * before the binding is built. onViewCreated then wires the toolbar, the list, the retry button
 * and a fragment-result listener. The plan view model shared with the activity supplies the
 * current subscription. The fragment's own upgrade view model supplies loading, error, plan-list,
 * confirmation, navigation and error events, and every loading, error or plans change goes through
 * one method that picks which of the loading, error, empty and list views is visible.
 */
package com.obvivel.momo.sim.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import com.obvivel.momo.databinding.FragmentPlanUpgradeBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ConfirmationDialogFragment
import unnamed.PlanAdapter
import unnamed.PlanUpgradeViewModel
import unnamed.PlanViewModel

@AndroidEntryPoint
class PlanUpgradeFragment : Hilt_PlanUpgradeFragment() {

    /**
     * Assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlanUpgradeBinding
    /**
     * Set when a plan needs confirmation, and cleared when the dialog's result comes back, whether
     * or not the user confirmed.
     */
    private var pendingMessage: String? = null

    // SHARED ViewModel from parent activity (activityViewModels)
    private val subscriptionViewModel: PlanViewModel by activityViewModels()

    /**
     * Scoped to this fragment rather than the activity, so its loading, error and event state is
     * not shared with other screens.
     */
    private val planUpgradeViewModel: PlanUpgradeViewModel by viewModels()

    /** The plan upgrade view model under the name the Java handlers read. */
    fun getViewModel(): PlanUpgradeViewModel = planUpgradeViewModel

    /**
     * Built on first access in onViewCreated and then kept for the life of the fragment, so a
     * rebuilt view reuses the same adapter instance.
     */
    private val planAdapter: PlanAdapter by lazy {
        PlanAdapter { plan ->
            val message = plan.planTransitionMessage
            // A non-blank transition message sends the plan through requestPlanUpgrade, which
            // leads to the confirmation dialog and the result listener below. A null, empty or
            // whitespace-only message such as "  " goes straight to performPlanUpgrade.
            if (!message.isNullOrBlank()) {
                pendingMessage = message
                planUpgradeViewModel.requestPlanUpgrade(plan, message)
            } else {
                planUpgradeViewModel.performPlanUpgrade(plan)
            }
        }
    }

    /**
     * Reads the current LiveData values rather than an observer argument, so any observer can call
     * it. Priority is loading, then error, then empty, then list: loading true with an error set
     * shows only the indicator, and loading false with error "x" and no plans shows only the error
     * state.
     */
    private fun updateViewState() {
        // A null loading value counts as not loading.
        val safeLoading = planUpgradeViewModel.isLoading.value == true
        val safeError = planUpgradeViewModel.errorMessage.value
        val hasNonEmptyError = safeError != null && !safeError.isBlank()
        val plansList = planUpgradeViewModel.plans.value
        val emptyPlans = plansList.isNullOrEmpty()

        (binding.loadingIndicator as CircularProgressIndicator).visibility =
            if (safeLoading) View.VISIBLE else View.GONE
        (binding.errorState as LinearLayout).visibility =
            if (hasNonEmptyError && !safeLoading) View.VISIBLE else View.GONE

        // The empty state needs loading off, no error, and a plan list that is null or has no
        // items.
        val showEmpty = !safeLoading && !hasNonEmptyError && emptyPlans
        (binding.emptyState as LinearLayout).visibility = if (showEmpty) View.VISIBLE else View.GONE

        (binding.planUpgradeRecyclerView as RecyclerView).visibility =
            if (emptyPlans || hasNonEmptyError || safeLoading) {
                View.GONE
            } else {
                View.VISIBLE
            }
        (binding.errorMessage as TextView).text = safeError ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view.
        val view = inflater.inflate(R.layout.fragment_plan_upgrade, container, false)
        // missingId is moved to each id just before that lookup, so the exception names the first
        // child that is absent. Some children are only checked for presence and are not passed to
        // the binding.
        var missingId = R.id.app_bar_guide
        if ((ViewBindings.findChildViewById(view, R.id.app_bar_guide) as Guideline?) != null) {
            missingId = R.id.button_retry
            val buttonRetry = ViewBindings.findChildViewById(view, R.id.button_retry) as MaterialButton?
            if (buttonRetry != null) {
                missingId = R.id.empty_state
                val emptyState = ViewBindings.findChildViewById(view, R.id.empty_state) as LinearLayout?
                if (emptyState != null) {
                    missingId = R.id.error_message
                    val errorMessage = ViewBindings.findChildViewById(view, R.id.error_message) as TextView?
                    if (errorMessage != null) {
                        missingId = R.id.error_state
                        val errorState = ViewBindings.findChildViewById(view, R.id.error_state) as LinearLayout?
                        if (errorState != null) {
                            missingId = R.id.error_title
                            if ((ViewBindings.findChildViewById(view, R.id.error_title) as TextView?) != null) {
                                missingId = R.id.header
                                if ((ViewBindings.findChildViewById(view, R.id.header) as ConstraintLayout?) != null) {
                                    missingId = R.id.header_image
                                    if ((ViewBindings.findChildViewById(view, R.id.header_image) as ShapeableImageView?) != null) {
                                        missingId = R.id.header_title
                                        if ((ViewBindings.findChildViewById(view, R.id.header_title) as MaterialTextView?) != null) {
                                            missingId = R.id.loading_indicator
                                            val loadingIndicator = ViewBindings.findChildViewById(
                                                view,
                                                R.id.loading_indicator
                                            ) as CircularProgressIndicator?
                                            if (loadingIndicator != null) {
                                                missingId = R.id.plan_upgrade_recycler_view
                                                val recyclerView = ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.plan_upgrade_recycler_view
                                                ) as RecyclerView?
                                                if (recyclerView != null) {
                                                    missingId = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                                    if (toolbar != null) {
                                                        // The layout root must be a CoordinatorLayout, or
                                                        // this cast throws ClassCastException.
                                                        val root = view as CoordinatorLayout
                                                        binding = FragmentPlanUpgradeBinding(
                                                            root,
                                                            buttonRetry,
                                                            emptyState,
                                                            errorMessage,
                                                            errorState,
                                                            loadingIndicator,
                                                            recyclerView,
                                                            toolbar
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the recorded id into
        // its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = getActivity() as AppCompatActivity
        // The toolbar becomes the activity's support action bar, so the title and up-button
        // settings below apply to it.
        activity.setSupportActionBar(binding.toolbar as Toolbar)
        val actionBar = activity.getSupportActionBar()
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.subscription_plan_upgrade_title))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar!!.show()
        }

        // These window colors are set on the activity, so they stay in place after this fragment
        // is gone until other code changes them.
        activity.window.statusBarColor =
            requireContext().getColor(R.color.background_sim_step_card_title)
        activity.window.navigationBarColor = requireContext().getColor(R.color.white)

        (binding.toolbar as Toolbar).setNavigationOnClickListener { v: View? ->
            findNavController().navigateUp()
        }

        val recyclerView = binding.planUpgradeRecyclerView as RecyclerView
        // setNestedScrollingEnabled(false) below stops the list from passing its scrolls to
        // nested-scrolling parents such as the CoordinatorLayout root.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = planAdapter
        recyclerView.setNestedScrollingEnabled(false)

        (binding.buttonRetry as MaterialButton).setOnClickListener { v: View? ->
            planUpgradeViewModel.clearError()
            // Retry only clears the error and redraws; nothing here reloads plans, so with an
            // empty list the empty state shows next.
            updateViewState()
        }

        // Registered on the child fragment manager, the same one the confirmation dialog is shown
        // with. It is tied to the view lifecycle, so it is removed along with the view.
        getChildFragmentManager().setFragmentResultListener(
            "plan_upgrade_confirmation_request",
            getViewLifecycleOwner()
        ) { _, result ->
            val planId = result.getString("plan_id")
            // Only a true "confirmed" flag together with a plan id confirms; a missing "confirmed"
            // key reads as false.
            if (result.getBoolean("confirmed") && planId != null) {
                planUpgradeViewModel.confirmPlanUpgrade(planId)
            }
            pendingMessage = null
        }

        subscriptionViewModel
            .selectedSubscriptionState
            .observe(getViewLifecycleOwner()) { state ->
                if (state != null) {
                    // Null states are skipped. Otherwise the current plan id and trial details are
                    // passed on, so the upgrade model knows which subscription the user has now.
                    planUpgradeViewModel.setCurrentSubscription(
                        state.currentPlanId,
                        state.isTrial, state.daysLeftInFreeTrial
                    )
                }
            }

        planUpgradeViewModel.isLoading
            .observe(getViewLifecycleOwner()) { updateViewState() }

        planUpgradeViewModel.errorMessage
            .observe(getViewLifecycleOwner()) { updateViewState() }

        planUpgradeViewModel
            .pendingConfirmation
            .observe(getViewLifecycleOwner()) { dialogEvent ->
                if (dialogEvent != null) {
                    val message = dialogEvent.message
                    // The dialog gets the plan id from the event, a fixed title and the event's
                    // message, and is added under the tag "upgrade_confirmation".
                    ConfirmationDialogFragment
                        .newInstance(dialogEvent.planId, "Confirm Upgrade", message)
                        .show(getChildFragmentManager(), "upgrade_confirmation")
                }
            }

        planUpgradeViewModel
            .navigationEvent
            .observe(getViewLifecycleOwner()) { selected ->
                if (selected == true) {
                    // Only a value of true navigates; false or null leaves the user on this
                    // screen.
                    findNavController()
                        .navigate(R.id.action_plan_upgrade_to_subscription_success)
                }
            }

        planUpgradeViewModel
            .plans
            .observe(getViewLifecycleOwner()) { plans ->
                planAdapter.submitList(plans)
                // Called after submitList, so the visibility of the list and empty state follows
                // the new list.
                updateViewState()
            }

        planUpgradeViewModel.errorEvent
            .observe(getViewLifecycleOwner()) { value ->
                val error = value
                // Session expiry is found by a case-insensitive substring match, so "Your session
                // has expired." matches. Other error events are ignored here, because the visible
                // error comes from errorMessage.
                if (error != null &&
                    error.contains("Session has expired", ignoreCase = true)
                ) {
                    val bundle = bundleOf()
                    findNavController().navigate(
                        R.id.action_plan_upgrade_fragment_to_login_fragment,
                        bundle
                    )
                }
            }
    }
}

package com.obvivel.momo.sim.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import java.util.Objects
import unnamed.ActivityHost
import unnamed.BundleUtils
import unnamed.LoggerHolder
import unnamed.NavControllerFinder
import unnamed.PlanViewModel
import unnamed.SimSubscriptionViewModel
import unnamed.SubscriptionDispatchBinding
import unnamed.ViewFinder

/**
 * Sets up the toolbar, then starts loading subscription data and the discount campaign on two
 * activity-scoped ViewModels.
 */
class SubscriptionDispatchFragment : Fragment() {

    private lateinit var binding: SubscriptionDispatchBinding

    // SHARED ViewModel from parent activity (activityViewModels)
    private val subscriptionViewModel: PlanViewModel by activityViewModels()
    /**
     * Activity-scoped like subscriptionViewModel, so what is loaded here is visible to other
     * fragments of the same activity.
     */
    private val navigationViewModel: SimSubscriptionViewModel by activityViewModels()


    companion object {
        /**
         * Navigate to the specified destination
         */
        private fun navigateToDestination(fragment: SubscriptionDispatchFragment, destinationId: Int) {
            val arguments = BundleUtils.create()
            LoggerHolder.logger.logMessage()

            // Navigate only when the current destination has an action with this id
            val navController = NavControllerFinder.findNavController(fragment)

            if (navController.currentDestination?.getAction(destinationId) != null) {
                navController.navigate(destinationId, arguments, null)
            } else {
                Objects.toString(navController.currentDestination?.label)
                LoggerHolder.logger.logDebug()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LoggerHolder.logger.logMessage()

        val view = inflater.inflate(R.layout.subscription_dispatch_fragment, container, false)
        // Tracks the view being checked so the exception names the first one that is absent. Only
        // the toolbar is kept in the binding.
        var missingId = R.id.app_bar_guide
        if ((ViewFinder.findChildViewById(view, R.id.app_bar_guide) as Guideline?) != null) {
            missingId = R.id.appBarLayout
            if ((ViewFinder.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                missingId = R.id.collapsing_toolbar
                if ((ViewFinder.findChildViewById(view, R.id.collapsing_toolbar) as CollapsingToolbarLayout?) != null) {
                    missingId = R.id.header
                    if ((ViewFinder.findChildViewById(view, R.id.header) as ConstraintLayout?) != null) {
                        missingId = R.id.header_image
                        if ((ViewFinder.findChildViewById(view, R.id.header_image) as ShapeableImageView?) != null) {
                            missingId = R.id.header_title
                            if ((ViewFinder.findChildViewById(view, R.id.header_title) as MaterialTextView?) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
                                if (toolbar != null) {
                                    // The layout root must be a CoordinatorLayout, or this cast
                                    // throws ClassCastException.
                                    val root = view as CoordinatorLayout
                                    binding = SubscriptionDispatchBinding(root, toolbar)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }


    override fun onDestroyView() {
        LoggerHolder.logger.logMessage()
        super.onDestroyView()
        LoggerHolder.logger.logWarning()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.logger.logMessage()
        LoggerHolder.logger.logWarning()
        LoggerHolder.logger.logWarning()

        val activity = getActivity() as ActivityHost
        activity.setSupportActionBar(binding.toolbar as Toolbar)
        val actionBar = activity.getSupportActionBar()
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.add_watch_button_soymomo_sim))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.show()
        }

        // Only set status bar and navigation bar colors for API < 35
        if (Build.VERSION.SDK_INT < 35) {
            activity.window.setStatusBarColor(
                requireContext().getColor(R.color.background_sim_step_card_title)
            )
            activity.window.setNavigationBarColor(requireContext().getColor(R.color.white))
        }

        (binding.toolbar as Toolbar).setNavigationOnClickListener { v: View? ->
            activity.onBackPressedDispatcher.onBackPressed()
        }

        LoggerHolder.logger.logWarning()
        LoggerHolder.logger.logWarning()

        // Observe subscription states
        subscriptionViewModel.currentUserState.observe(getViewLifecycleOwner()) { user ->
        }

        subscriptionViewModel.wearersState.observe(getViewLifecycleOwner()) { wearers ->
        }

        subscriptionViewModel.subscriptionsState.observe(getViewLifecycleOwner()) { plans ->
        }

        LoggerHolder.logger.logWarning()
        // Runs each time the view is created, including on return from the back stack, not only on
        // first creation.
        subscriptionViewModel.loadSubscriptionData()

        navigationViewModel.loadDiscountCampaign()
    }

}

/*
 * Sets up the subscription dispatch screen: it builds a binding from a collapsing-toolbar layout
 * and makes the toolbar the activity's action bar. It then starts loading subscription data from
 * view models shared with the host activity. Three states of the plan view model are each handed
 * to a new SubscriptionFetchCallback created with its own index (0, 1 or 2). The companion's
 * navigateToDestination moves on only when the current destination can resolve the requested
 * action. onViewCreated registers those observers before calling loadSubscriptionData and
 * loadDiscountCampaign.
 */
package com.obvivel.momo.sim.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import java.util.Objects
import timber.log.Timber
import unnamed.PlanViewModel
import unnamed.SimSubscriptionViewModel
import unnamed.SubscriptionDispatchBinding
import unnamed.SubscriptionFetchCallback

class SubscriptionDispatchFragment : Fragment() {

    private lateinit var binding: SubscriptionDispatchBinding

    // SHARED ViewModel from parent activity (activityViewModels)
    val subscriptionViewModel: PlanViewModel by activityViewModels()
    /**
     * Activity-scoped, like subscriptionViewModel, so its state outlives this fragment and is
     * shared with the host activity.
     */
    private val navigationViewModel: SimSubscriptionViewModel by activityViewModels()


    companion object {
        /**
         * Navigate to the specified destination
         */
        @JvmStatic
        fun navigateToDestination(fragment: SubscriptionDispatchFragment, destinationId: Int) {
            val arguments = bundleOf()
            Timber.d(null as String?)

            // Navigate only when the current destination has an action with this id
            val navController = fragment.findNavController()

            // getAction also searches the graphs that enclose the current destination. When no
            // match is found, the call is skipped instead of navigate throwing
            // IllegalArgumentException, for example when a second request arrives after the screen
            // has already moved on.
            if (navController.currentDestination?.getAction(destinationId) != null) {
                // The id is used as an action id, with an empty argument bundle and no navigation
                // options.
                navController.navigate(destinationId, arguments, null)
            } else {
                Objects.toString(navController.currentDestination?.label)
                Timber.d(null as String?)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d(null as String?)

        val view = inflater.inflate(R.layout.subscription_dispatch_fragment, container, false)
        // Same scheme as a hand-built binding: missingId follows each lookup, so the exception
        // names the first absent view. Only the toolbar is kept in the binding.
        var missingId = R.id.app_bar_guide
        if ((ViewBindings.findChildViewById(view, R.id.app_bar_guide) as Guideline?) != null) {
            missingId = R.id.appBarLayout
            if ((ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                missingId = R.id.collapsing_toolbar
                if ((ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) as CollapsingToolbarLayout?) != null) {
                    missingId = R.id.header
                    if ((ViewBindings.findChildViewById(view, R.id.header) as ConstraintLayout?) != null) {
                        missingId = R.id.header_image
                        if ((ViewBindings.findChildViewById(view, R.id.header_image) as ShapeableImageView?) != null) {
                            missingId = R.id.header_title
                            if ((ViewBindings.findChildViewById(view, R.id.header_title) as MaterialTextView?) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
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
        Timber.d(null as String?)
        super.onDestroyView()
        Timber.w(null as String?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)
        Timber.w(null as String?)
        Timber.w(null as String?)

        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = getActivity() as AppCompatActivity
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

        Timber.w(null as String?)
        Timber.w(null as String?)

        // Observe subscription states
        subscriptionViewModel.currentUserState.observe(getViewLifecycleOwner()) { user -> SubscriptionFetchCallback(this, 0).invoke(user)
        }

        // Null wearers or plans are skipped, while the user state is passed on even when it is
        // null.
        subscriptionViewModel.wearersState.observe(getViewLifecycleOwner()) { wearers -> if (wearers != null) SubscriptionFetchCallback(this, 1).invoke(wearers)
        }

        subscriptionViewModel.subscriptionsState.observe(getViewLifecycleOwner()) { plans -> if (plans != null) SubscriptionFetchCallback(this, 2).invoke(plans)
        }

        Timber.w(null as String?)
        // Both loads start only after the observers are registered, in the same onViewCreated
        // call.
        subscriptionViewModel.loadSubscriptionData()

        navigationViewModel.loadDiscountCampaign()
    }

}

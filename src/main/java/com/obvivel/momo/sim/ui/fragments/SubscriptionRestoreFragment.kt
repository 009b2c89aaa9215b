/*
 * Shows the restore-subscription screen and sends the user on to the add-SIM flow in restore mode.
 * Both view models are scoped to the host activity, so they share state with other fragments in
 * that activity. The binding is created in onCreateView and used in onViewCreated, which also
 * makes the toolbar the activity's support action bar and sets the status and navigation bar
 * colours. Tapping the restore button calls navigateToAddSim with an isRestore flag. That method
 * navigates only when the current destination defines the add-SIM action.
 */
package com.obvivel.momo.sim.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionRestoreFragmentBinding

import timber.log.Timber

import unnamed.SimSubscriptionViewModel
import unnamed.SimViewModel

internal class SubscriptionRestoreFragment : Fragment() {
    private val restoreViewModel: SimViewModel by activityViewModels()
    private val sharedViewModel: SimSubscriptionViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SubscriptionRestoreFragmentBinding

    /**
     * NavController.navigate throws IllegalArgumentException when the current destination lacks
     * the action, for example after a quick double tap has already left this screen, so that case
     * is logged with the destination label instead.
     */
    private fun navigateToAddSim(args: Bundle? = null) {
        Timber.w(null as String?)
        val navController = findNavController()
        // Only navigate when the current destination offers the action
        val goToAddSim = navController.currentDestination?.getAction(R.id.action_subscriptionRestoreFragment_to_nav_add_sim)

        if (goToAddSim != null) {
            navController.navigate(R.id.action_subscriptionRestoreFragment_to_nav_add_sim, args, null)
        } else {
            Timber.d("Target destination cannot be found: ${navController.currentDestination?.label}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.w(null as String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.w(null as String?)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = SubscriptionRestoreFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.w(null as String?)
        Timber.w("Destroy view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)

        Timber.w("binding: ${binding}")

        (activity as AppCompatActivity).run {
            // The host must be an AppCompatActivity or the cast throws; the toolbar must be the support
            // action bar before it is configured.
            setSupportActionBar(binding.toolbar)
            // supportActionBar is nullable, so the title and up-button settings apply only when an
            // action bar exists.
            supportActionBar?.run {
                title = getString(R.string.subscription_restore_title)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeButtonEnabled(true)
            }

            // requireContext cannot throw here, since onViewCreated runs while the fragment is
            // attached.
            window.statusBarColor =
                requireContext().getColor(R.color.background_sim_step_card_title)
            window.navigationBarColor = requireContext().getColor(com.obvivel.momo.R.color.white)
        }

        Timber.w("I AM HERE")

        Timber.w("View disappeared.")

        // The isRestore=true argument lets the add-SIM destination tell this path apart from a
        // normal add.
        binding.subscriptionRestoreButtonRestore.setOnClickListener {
            Timber.w("I AM HERE TOO")
            navigateToAddSim(
                bundleOf(
                    "isRestore" to true
                )
            )
            Timber.w("I HAVE GONE")
        }

        Timber.w("Actually, I am here")

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // not registered twice when the view is recreated.
        restoreViewModel.selectedSubscriptionState.observe(viewLifecycleOwner) { sim ->
            sim?.let {
            }
        }
    }



}

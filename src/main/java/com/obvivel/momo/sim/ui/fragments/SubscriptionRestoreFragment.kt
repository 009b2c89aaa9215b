package com.obvivel.momo.sim.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionRestoreFragmentBinding

import unnamed.ActivityHost
import unnamed.SimSubscriptionViewModel
import unnamed.SimViewModel

internal class SubscriptionRestoreFragment : Fragment() {
    private val restoreViewModel: SimViewModel by activityViewModels()
    private val sharedViewModel: SimSubscriptionViewModel by activityViewModels()
    private lateinit var binding: SubscriptionRestoreFragmentBinding

    private fun navigateToAddSim(args: Bundle? = null) {
        logWarning {}
        val navController = findNavController()
        // Only navigate when the current destination offers the action
        val goToAddSim = navController.currentDestination?.getAction(R.id.action_subscriptionRestoreFragment_to_nav_add_sim)

        // After a first tap has navigated away, this action is no longer found, and navigating by
        // its id would throw; that case is only logged.
        if (goToAddSim != null) {
            navController.navigate(R.id.action_subscriptionRestoreFragment_to_nav_add_sim, args, null)
        } else {
            logDebug { "Target destination cannot be found: ${navController.currentDestination?.label}" }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logWarning {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logWarning {}
        // The fragment manager attaches the view, so attachToRoot is false; binding must exist
        // before onViewCreated reads it.
        binding = SubscriptionRestoreFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logWarning {}
        logWarning { "Destroy view" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logWarning {}

        logWarning { "binding: ${binding}" }

        (activity as ActivityHost).run {
            // The host must be an ActivityHost or the cast throws; the toolbar must be the support
            // action bar before it is configured.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                title = getString(R.string.subscription_restore_title)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                apply()
            }

            // These colours are set on the activity's window, so they outlast this fragment.
            window.statusBarColor =
                requireContext().getColor(R.color.background_sim_step_card_title)
            window.navigationBarColor = requireContext().getColor(com.obvivel.momo.R.color.white)
        }

        logWarning { "I AM HERE" }

        logWarning { "View disappeared." }

        binding.subscriptionRestoreButtonRestore.setOnClickListener {
            logWarning { "I AM HERE TOO" }
            // The add-SIM screen receives isRestore = true.
            navigateToAddSim(
                bundleOf(
                    "isRestore" to true
                )
            )
            logWarning { "I HAVE GONE" }
        }

        logWarning { "Actually, I am here" }

        restoreViewModel.selectedSubscriptionState.observe(viewLifecycleOwner) { sim ->
            sim?.let {
            }
        }
    }



}

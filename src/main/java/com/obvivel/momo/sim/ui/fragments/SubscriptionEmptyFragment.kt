package com.obvivel.momo.sim.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionEmptyFragmentBinding
import unnamed.ActivityHost
import unnamed.BackPressedHelper
import unnamed.BundleUtils
import unnamed.HashUtil
import unnamed.Logger2
import unnamed.LoggerHolder
import unnamed.SimSubscriptionViewModel

class SubscriptionEmptyFragment : Fragment() {

    // Connects to the shared ViewModel
    private val viewModel: SimSubscriptionViewModel by activityViewModels()

    private lateinit var binding: SubscriptionEmptyFragmentBinding

override fun onCreateView(
        
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger2.logWarning()
        
        // attachToParent is false because the FragmentManager adds the returned view to the
        // container itself.
        binding = SubscriptionEmptyFragmentBinding.inflate(inflater, container, false)
        return binding.root }

    override fun onDestroyView() {
        Logger2.logWarning()
        
                super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HashUtil.log(LoggerHolder.logger, emptyArray(), "SubscriptionEmptyFragment: Initializing empty state view")

        Logger2.logWarning()

                // Toolbar
        Logger2.logWarning()
            
            val toolbar = binding.toolbar
            // Throws if the fragment is detached or its activity is not an ActivityHost.
            val hostActivity = activity as ActivityHost
            hostActivity.setSupportActionBar(toolbar)

            // Updates toolbar title
            hostActivity.supportActionBar?.apply {
                title = getString(R.string.button_soymomo_sim)
                setDisplayHomeAsUp(true) // Show back button
                setDisplayShowHomeEnabled(true) // Show home icon for the back button
                show() // Display (make it visible) the toolbar
            }

            // Update the status bar color (@color/background_sim_step_card_title)
            // Only for devices with API level below 35 (Android 15 (VanillaIceCream))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // These window colors are set only below API 35; from API 35 this screen leaves
                // both bar colors untouched.
                hostActivity.window.statusBarColor = requireContext().getColor(R.color.background_sim_step_card_title)
                hostActivity.window.navigationBarColor = requireContext().getColor(R.color.white)
            }

            toolbar.setNavigationOnClickListener { hostActivity.onBackPressedDispatcher.onBackPressed() }

            
        // Card and button share the same click listener
        Logger2.logWarning()
        Logger2.logWarning()

            // One listener instance is shared so the card and the button always trigger the same
            // navigation.
            val pack = View.OnClickListener {
                Logger2.logWarning()

                navigateSafely(this, R.id.subscription)
            }

            binding.cardSubscribe.setOnClickListener(pack)
            binding.buttonSubscribe.setOnClickListener(pack)
            
        // Handle system back press
        BackPressedHelper.add(
            requireActivity().onBackPressedDispatcher,
            viewLifecycleOwner,
            true
        ) {
            // Back moves forward to main_layout through an action instead of popping the stack;
            // when the current destination lacks that action, nothing navigates.
            navigateSafely(this@SubscriptionEmptyFragment, R.id.main_layout)
        }
                    }

    // Navigates only when the current destination has an action with the given id
    private fun navigateSafely(fragment: SubscriptionEmptyFragment, destinationId: Int) {
        val bundle = BundleUtils.empty()

        Logger2.logWarning()

        val navController = fragment.findNavController()
        val currentDestination = navController.currentDestination

        // The action lookup guards against repeated taps: once navigation has left this
        // destination the action is usually gone, and navigating by an unknown action id throws. A
        // null destination also skips navigation.
        if (currentDestination?.getAction(destinationId) != null) {
            navController.navigate(destinationId, bundle)
        } else {
            Logger2.logDebug()
        }
    }
}

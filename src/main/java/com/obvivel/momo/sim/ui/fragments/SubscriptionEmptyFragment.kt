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
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionEmptyFragmentBinding
import timber.log.Timber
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
        Timber.w(null as String?)
        
        // attachToParent is false because the FragmentManager adds the returned view to the
        // container itself.
        binding = SubscriptionEmptyFragmentBinding.inflate(inflater, container, false)
        return binding.root }

    override fun onDestroyView() {
        Timber.w(null as String?)
        
                super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("SubscriptionEmptyFragment: Initializing empty state view")

        Timber.w(null as String?)

                // Toolbar
        Timber.w(null as String?)
            
            val toolbar = binding.toolbar
            // Throws if the fragment is detached or its activity is not an AppCompatActivity.
            val hostActivity = activity as AppCompatActivity
            hostActivity.setSupportActionBar(toolbar)

            // Updates toolbar title
            hostActivity.supportActionBar?.apply {
                title = getString(R.string.button_soymomo_sim)
                setDisplayHomeAsUpEnabled(true) // Show back button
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
        Timber.w(null as String?)
        Timber.w(null as String?)

            // One listener instance is shared so the card and the button always trigger the same
            // navigation.
            val pack = View.OnClickListener {
                Timber.w(null as String?)

                navigateSafely(this, R.id.action_subscriptionEmptyFragment_to_newSubscriptionChooseWearerFragment)
            }

            binding.cardSubscribe.setOnClickListener(pack)
            binding.buttonSubscribe.setOnClickListener(pack)
            
        // Handle system back press
        requireActivity().onBackPressedDispatcher.addCallback(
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
        val bundle = bundleOf()

        Timber.w(null as String?)

        val navController = fragment.findNavController()
        val currentDestination = navController.currentDestination

        // The action lookup guards against repeated taps: once navigation has left this
        // destination the action is usually gone, and navigating by an unknown action id throws. A
        // null destination also skips navigation.
        if (currentDestination?.getAction(destinationId) != null) {
            navController.navigate(destinationId, bundle)
        } else {
            Timber.d(null as String?)
        }
    }
}

/*
 * Shows the subscription confirmation screen for the shared SimSubscriptionViewModel.
 * onViewCreated installs the layout's toolbar as the host's action bar, adding an up button only
 * under SimActivity, and tints the system bars. It then hands the confirm button and the observers
 * of the selected plan and payment method to helper objects, each built from this fragment and an
 * integer. navigateTo follows only action ids that the current destination declares.
 */
package com.obvivel.momo.sim.ui.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionApioConfirmSubscriptionFragmentBinding
import com.obvivel.momo.sim.SimActivity
import timber.log.Timber
import unnamed.ConfirmSubscriptionCallback
import unnamed.MultiActionClickListener
import unnamed.SimSubscriptionViewModel

class ApioConfirmSubscriptionFragment : Fragment() {

    // region Properties

    private lateinit var binding: SubscriptionApioConfirmSubscriptionFragmentBinding

    /**
     * activityViewModels gives every fragment of the same activity the same instance, so the plan
     * and payment method chosen on earlier screens are visible here.
     */
    val viewModel: SimSubscriptionViewModel by activityViewModels()

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return SubscriptionApioConfirmSubscriptionFragmentBinding
            .inflate(inflater, container, false)
            .apply {
                // The binding is stored in a lateinit field that onViewCreated reads, so it must
                // not be used before onCreateView has run.
                binding = this
            }.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d(null as String?)

        (activity as AppCompatActivity).apply {
            // The cast throws if the host is not an AppCompatActivity, and this layout's toolbar
            // replaces any previous action bar.
            setSupportActionBar(binding.toolbar)

            supportActionBar?.apply {
                setTitle(this@ApioConfirmSubscriptionFragment.getString(R.string.subscription_payment_apio_confirm_title))

                // Here activity is the fragment's host, so the up and home buttons appear only
                // when that host is a SimActivity.
                if (activity is SimActivity) {
                    setDisplayHomeAsUpEnabled(true)

                    setHomeButtonEnabled(true)

                    setDisplayShowHomeEnabled(true)
                }
            }

            @Suppress("DEPRECATION") // statusBarColor
            window.statusBarColor = requireContext().getColor(R.color.background_sim_step_card_title)
            window.navigationBarColor = requireContext().getColor(R.color.white)
        }

        // Confirm Button
        binding.buttonConfirmSubscription.setOnClickListener(MultiActionClickListener(this, 1))

        // Observers
        viewModel.selectedPlan.observe(
            viewLifecycleOwner,
            ConfirmSubscriptionCallback(this, 0),
        )

        viewModel.selectedPaymentMethod.observe(
            viewLifecycleOwner,
            ConfirmSubscriptionCallback(this, 1),
        )
    }

    // endregion

    companion object {

        @JvmStatic
        fun navigateTo(
            fragment: ApioConfirmSubscriptionFragment,
            @IdRes destinationId: Int,
        ) {
            val bundle = bundleOf()

            val navController = fragment.findNavController()

            // getAction yields null when the current destination is null or declares no action
            // with this id; such ids are logged rather than passed to navigate.
            if (navController.currentDestination?.getAction(destinationId) != null) {
                navController.navigate(destinationId, bundle)
            } else {
                val currentDestinationLabel = navController.currentDestination?.label
                // toString on a null label gives the text "null", so the warning still builds when
                // there is no current destination.
                val currentDestinationName = currentDestinationLabel.toString()

                Timber.w(
                    "NavigateTo: Current Destination ($currentDestinationName) does not " +
                        "have the specified destination ($destinationId).",
                )
            }
        }
    }
}

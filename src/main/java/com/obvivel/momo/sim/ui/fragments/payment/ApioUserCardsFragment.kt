/*
 * Lists the user's saved cards during subscription payment and lets them pick one or start a new
 * card. onViewCreated sets the toolbar and system bar colours as the confirmation screen does and
 * wires the new-card button. It then registers observers for the selected plan, its background and
 * the user's payment methods on the activity-scoped view model, and finally builds the
 * RecyclerView adapter with an item-click handler. navigateTo moves on only while this screen is
 * the current destination.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionApioUserCardsFragmentBinding
import com.obvivel.momo.sim.SimActivity
import timber.log.Timber
import unnamed.ContentEquivalence
import unnamed.ItemSelectionCallback
import unnamed.MultiActionClickListener
import unnamed.SimSubscriptionViewModel
import unnamed.UserCardsAdapter
import unnamed.UserCardsCallback

class ApioUserCardsFragment : Fragment() {

    // region Properties

    private var adapter: UserCardsAdapter? = null

    private lateinit var binding: SubscriptionApioUserCardsFragmentBinding

    val viewModel: SimSubscriptionViewModel by activityViewModels()

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d(null as String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d(null as String?)

        return SubscriptionApioUserCardsFragmentBinding
            .inflate(inflater, container, false)
            .apply {
                binding = this
            }.root
    }

    override fun onDestroyView() {
        Timber.d(null as String?)

        super.onDestroyView()

        Timber.d(null as String?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d(null as String?)

        super.onViewCreated(view, savedInstanceState)

        Timber.d(null as String?)

        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)

            supportActionBar?.apply {
                setTitle(this@ApioUserCardsFragment.getString(R.string.subscription_payment_apio_user_cards_title))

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

        Timber.d(null as String?)

        binding.newApioCardSmall.setOnClickListener(MultiActionClickListener(this, 2))

        // LiveData delivers values only once the view lifecycle is started, which is after
        // setupAdapter has assigned the adapter, so the observers are not fed before it exists.
        setupObservers()
        setupAdapter()
    }

    // endregion

    // region Observers

    private fun setupObservers() {
        Timber.d(null as String?)

        // ViewModel

        viewModel.selectedPlan.observe(
            viewLifecycleOwner,
            UserCardsCallback(this, 0),
        )

        viewModel.selectedPlanBackground.observe(
            viewLifecycleOwner,
            UserCardsCallback(this, 1),
        )

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and a
        // recreated view registers fresh ones without duplicates.
        viewModel.userPaymentMethods.observe(
            viewLifecycleOwner,
            UserCardsCallback(this, 2),
        )
    }

    // endregion

    //
    // Components
    //

    // RecyclerView Adapter
    private fun setupAdapter() {
        Timber.d(null as String?)

        val diffUtilCallback = ContentEquivalence(1)
        // A new adapter is built on every onViewCreated and replaces whatever the field held
        // before.
        adapter = UserCardsAdapter(diffUtilCallback, 0).apply {
            onItemClick = ItemSelectionCallback(this@ApioUserCardsFragment, 3)
        }

        binding.subscriptionPaymentApioUserCardsRecyclerView.apply {
            // The qualified this is needed because inside apply the bare name adapter would mean
            // the RecyclerView's own property.
            adapter = this@ApioUserCardsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    companion object {

        @JvmStatic
        fun navigateTo(
            fragment: ApioUserCardsFragment,
            @IdRes destinationId: Int,
        ) {
            val bundle = bundleOf()

            Timber.d(null as String?)

            val mesage =
                "ApioUserCardsFragment: Navigating to destination ID: ${destinationId}"
            // The target id is written to the Crashlytics log before the check, so it appears in a
            // later crash report whether or not navigation happens.
            FirebaseCrashlytics.getInstance().log(mesage)

            val navController = fragment.findNavController()

            // The guard compares the current destination with this fragment's own id instead of
            // looking up an action. Any id is therefore tried while this screen is current, and a
            // repeated tap after leaving it is only logged.
            if (navController.currentDestination?.id == R.id.apioUserCardsFragment) {
                navController.navigate(destinationId, bundle)
            } else {
                val currentDestinationLabel = navController.currentDestination?.label
                val currentDestinationName = currentDestinationLabel.toString()

                Timber.w(
                    "NavigateTo: Current Destination ($currentDestinationName) does not " +
                            "have the specified destination ($destinationId).",
                )
            }
        }
    }
}

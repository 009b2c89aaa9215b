/*
 * Shows a list of wearers and lets the user pick one before continuing to the add-SIM step of a
 * new subscription. The wearer list comes from the activity-scoped SimViewModel and appears either
 * in a RecyclerView or as an empty state. Tapping a row stores the wearer in the shared
 * NewSubscriptionViewModel, and its selectedWearer LiveData turns the continue button on or off.
 * "Start over" finishes the activity and launches SimActivity again.
 */
package com.obvivel.momo.sim.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.sim.ui.NewSubscriptionViewModel
import com.obvivel.momo.sim.ui.SimViewModel
import adapters.ChooseWearerAdapter
import databinding.NewSubscriptionChooseWearerBinding
import logging.AppLogger

class NewSubscriptionChooseWearerFragment : Fragment() {

    /**
     * Scoped to the host activity, so this screen and the activity's other fragments read the same
     * wearer list.
     */
    private val simViewModel: SimViewModel by activityViewModels()
    /**
     * The selection lives here rather than in the navigation bundle, so it outlives this fragment
     * within the same activity.
     */
    private val newSubscriptionViewModel: NewSubscriptionViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewSubscriptionChooseWearerBinding
    private val subscriptionTitle: String get() = getString(R.string.subscription_new_choose_watch_title)

    private lateinit var chooseWearerAdapter: ChooseWearerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NewSubscriptionChooseWearerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled, and the selectedWearer observer turns it on once a non-null wearer is
        // delivered, including one chosen earlier.
        binding.continueButton.isEnabled = false

        setupToolbar()
        // The adapter is created here, before any LiveData value can reach the observer that calls
        // submitList.
        setupRecyclerView()
        observeViewModels()
        setupClickListeners()
    }

    private fun releaseBinding() {
    }

    private fun observeViewModels() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // stale binding.
        simViewModel.wearers.observe(viewLifecycleOwner) {
            // Child 1 shows the empty state, child 0 the list of wearers
            if (it.isEmpty()) {
                binding.wearersViewFlipper.displayedChild = 1
            } else {
                // An empty list leaves the adapter's previous items in place and only switches the
                // flipper.
                chooseWearerAdapter.submitList(it)
                binding.wearersViewFlipper.displayedChild = 0
            }
        }
        newSubscriptionViewModel.selectedWearer.observe(viewLifecycleOwner) {
            binding.continueButton.isEnabled = it != null
        }

    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            // Passes only the default empty bundle, so the chosen wearer is not carried in the
            // navigation arguments.
            navigateTo(R.id.action_newSubscriptionChooseWearerFragment_to_nav_add_sim)
        }
        binding.startOverButton.setOnClickListener {
            // The new SimActivity gets fresh activity-scoped view models, which resets both the
            // selection and the wearer list.
            requireActivity().finish()
            startActivity(Intent(requireContext(), SimActivity::class.java))
        }
    }

    private fun navigateTo(id: Int, bundle: Bundle = bundleOf()) {
        findNavController().navigate(
            id,
            bundle
        )
    }

    private fun setupRecyclerView() {
        chooseWearerAdapter = ChooseWearerAdapter()
        // Only the wearer is used; the row position is ignored.
        chooseWearerAdapter.setOnWearerClickListener(object : ChooseWearerAdapter.OnWearerClickListener {
            override fun onWearerClick(position: Int, wearer: Wearer) {
                newSubscriptionViewModel.selectWearer(wearer)
            }
        })

        binding.wearersRecyclerView.apply {
            adapter = chooseWearerAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    val toolbar: Toolbar get() = binding.toolbar

    private fun setupToolbar() {
        AppLogger.log("setupToolbar")
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        with(activity as AppCompatActivity) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = subscriptionTitle
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
            // These window colours remain after this fragment leaves, until other code changes
            // them.
            window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.background_sim_step_card_title)
            window.navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

}

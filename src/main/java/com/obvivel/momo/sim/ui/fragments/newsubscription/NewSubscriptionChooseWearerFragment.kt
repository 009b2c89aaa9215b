package com.obvivel.momo.sim.ui.fragments.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import unnamed.ActivityHost
import unnamed.ChooseWearerClickListener
import unnamed.ChooseWearerObserver
import unnamed.LogHolder.logger
import unnamed.ObserverWrapper
import unnamed.SimSubscriptionViewModel
import unnamed.SimViewModel
import unnamed.WearerBinding
import unnamed.WearerListAdapter

class NewSubscriptionChooseWearerFragment : Fragment() {

    /**
     * Both view models are activity-scoped. The wearer list comes from SimViewModel, while the
     * selection lives in SimSubscriptionViewModel so later steps can read it.
     */
    val wearerViewModel: SimViewModel by activityViewModels()
    val subscriptionViewModel: SimSubscriptionViewModel by activityViewModels()

    lateinit var binding: WearerBinding

    var adapter: WearerListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.logWarning()
        val root = inflater.inflate(
            R.layout.subscription_new_choose_wearer_fragment,
            container,
            false
        )

        binding = WearerBinding.bind(root)

        return root
    }

    override fun onDestroyView() {
        logger.logWarning()
        super.onDestroyView()
        logger.logInfo()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        logger.logWarning()

        // Next starts disabled, so the user cannot proceed before the wearer observers below have
        // run.
        binding.chooseWatchButtonNext.isEnabled = false

        logger.logInfo()
        (activity as ActivityHost).apply {
            this.setSupportActionBar(binding.toolbar)
            this.supportActionBar?.let {
                it.title =
                    this@NewSubscriptionChooseWearerFragment.getString(R.string.subscription_new_choose_watch_title)

                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
                it.hideUp()
            }

            this.window.statusBarColor =
                requireContext().getColor(R.color.background_sim_step_card_title)
            this.window.navigationBarColor =
                requireContext().getColor(R.color.white)
        }

        logger.logInfo()
        adapter = WearerListAdapter().apply {
            // Taps go straight to the subscription view model, so the selected wearer is held
            // there and not in the adapter.
            listener = { subscriptionViewModel.onWearerSelected(it) }
        }

        binding.chooseWatchRecyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        logger.logInfo()
        // Tied to viewLifecycleOwner, so each new view attaches one fresh pair of observers.
        wearerViewModel.wearersState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChooseWearerObserver(this, 0), 2)
        )
        subscriptionViewModel.selectedWearer.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChooseWearerObserver(this, 1), 2)
        )

        logger.logInfo()
        binding.chooseWatchButtonNext.setOnClickListener(
            ChooseWearerClickListener(this, 0)
        )

        binding.chooseWatchButtonReturn.setOnClickListener(
            ChooseWearerClickListener(this, 1)
        )
    }
}

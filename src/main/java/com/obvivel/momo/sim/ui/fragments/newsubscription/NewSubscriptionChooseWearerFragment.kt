/*
 * Sets up a screen that lists wearers in a vertical RecyclerView and forwards a tapped item to
 * SimSubscriptionViewModel.onWearerSelected. The list comes from wearersState in the
 * activity-scoped SimViewModel, and the selection is read back from selectedWearer in the
 * activity-scoped SimSubscriptionViewModel. Both are observed for the view's lifetime. The Next
 * button starts disabled on every view creation, and the Next and Return buttons get their click
 * listeners last.
 */
package com.obvivel.momo.sim.ui.fragments.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import timber.log.Timber
import unnamed.ChooseWearerClickListener
import unnamed.ChooseWearerObserver
import unnamed.ObserverWrapper
import unnamed.SimSubscriptionViewModel
import unnamed.SimViewModel
import unnamed.WearerBinding
import unnamed.WearerListAdapter

class NewSubscriptionChooseWearerFragment : Fragment() {

    /**
     * Both view models are activity-scoped: one supplies the wearers, the other holds the
     * subscription choice shared with the other screens.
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
        Timber.w(null as String?)
        val root = inflater.inflate(
            R.layout.subscription_new_choose_wearer_fragment,
            container,
            false
        )

        // Assigned here; reading binding before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = WearerBinding.bind(root)

        return root
    }

    override fun onDestroyView() {
        Timber.w(null as String?)
        super.onDestroyView()
        Timber.i(null as String?)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        Timber.w(null as String?)

        // Disabled each time the view is built, before any observer has run.
        binding.chooseWatchButtonNext.isEnabled = false

        Timber.i(null as String?)
        (activity as AppCompatActivity).apply {
            // The cast throws ClassCastException for a non-AppCompatActivity host; unlike the plan
            // screen, up navigation is enabled for any host.
            this.setSupportActionBar(binding.toolbar)
            this.supportActionBar?.let {
                it.title =
                    this@NewSubscriptionChooseWearerFragment.getString(R.string.subscription_new_choose_watch_title)

                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
                it.setHomeButtonEnabled(true)
            }

            this.window.statusBarColor =
                requireContext().getColor(R.color.background_sim_step_card_title)
            this.window.navigationBarColor =
                requireContext().getColor(R.color.white)
        }

        Timber.i(null as String?)
        // A new adapter is built on every view creation; its listener only passes the tapped item
        // on to the subscription view model.
        adapter = WearerListAdapter().apply {
            listener = { subscriptionViewModel.onWearerSelected(it) }
        }

        binding.chooseWatchRecyclerView.let {
            it.adapter = adapter
            // LinearLayoutManager defaults to vertical orientation, giving a single-column list.
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        Timber.i(null as String?)
        // Observing with viewLifecycleOwner ties both observers to the view, so recreation does
        // not stack duplicates.
        wearerViewModel.wearersState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChooseWearerObserver(this, 0), 2)
        )
        subscriptionViewModel.selectedWearer.observe(
            viewLifecycleOwner,
            ObserverWrapper(ChooseWearerObserver(this, 1), 2)
        )

        Timber.i(null as String?)
        binding.chooseWatchButtonNext.setOnClickListener(
            ChooseWearerClickListener(this, 0)
        )

        binding.chooseWatchButtonReturn.setOnClickListener(
            ChooseWearerClickListener(this, 1)
        )
    }
}

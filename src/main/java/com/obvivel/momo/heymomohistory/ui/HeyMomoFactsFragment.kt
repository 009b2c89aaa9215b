/*
 * Lists the child's facts from the HeyMomoHistoryViewModel. The facts LiveData is bound to the
 * list, and row edit and delete requests, pull-to-refresh and the add button go to helper
 * listeners. Save and delete results are collected in a coroutine tied to the view. deviceId is
 * read from the arguments in onViewCreated, and loadFacts depends on it.
 */
package com.obvivel.momo.heymomohistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import com.obvivel.momo.databinding.FragmentHeyMomoFactsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DispatchingListener
import unnamed.FactsFragmentCallback
import unnamed.HeyMomoFactsCollector
import unnamed.HeyMomoHistoryViewModel
import unnamed.MultiActionClickListener
import unnamed.ObserverAdapter
import unnamed.ToolbarHelper
import unnamed.ViewTypeAdapter

/**
 * Lists the facts the assistant knows about the child of the "deviceId" argument, with add, edit
 * and delete. The add/edit dialog saves through the same activity view model.
 */
@AndroidEntryPoint
class HeyMomoFactsFragment : Hilt_HeyMomoFactsFragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this
     * fragment's view and keeps loaded facts when the view is recreated.
     */
    val viewModel: HeyMomoHistoryViewModel by activityViewModels()
    private var _binding: FragmentHeyMomoFactsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!
    lateinit var adapter: ViewTypeAdapter
    lateinit var deviceId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHeyMomoFactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be garbage-collected. binding then throws until
        // the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // deviceId is lateinit, so loadFacts and any listener that uses it must run only after
        // this line.
        deviceId = arguments?.getString("deviceId") ?: ""
        Timber.w(null as String?, deviceId)

        ToolbarHelper.setUpToolbar(this, binding.toolbar, resources.getString(R.string.title_heymomo))

        // Rows hand edit (1) and delete (2) requests back to this fragment.
        adapter = ViewTypeAdapter(FactsFragmentCallback(this, 1), FactsFragmentCallback(this, 2))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener(DispatchingListener(this, 13))
        binding.fabAddFact.setOnClickListener(MultiActionClickListener(this, 29))

        viewModel.facts.observe(viewLifecycleOwner, ObserverAdapter(FactsFragmentCallback(this, 0), 29))
        // Saves and deletes report their result while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { HeyMomoFactsCollector(this@HeyMomoFactsFragment).collectWhileStarted() }

        // Facts are requested every time the view is created, not only the first time.
        loadFacts()
    }

    fun loadFacts() {
        viewModel.loadFacts(deviceId)
    }

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}

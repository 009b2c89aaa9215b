/*
 * Shows the watches loaded by the activity-scoped SettingsAppMainViewModel in a list with a
 * progress view. Each time the view is created, it asks the view model to load them for the
 * current Parse user.
 */
package com.obvivel.momo.settingsapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import com.parse.ParseUser
import unnamed.OperationState
import unnamed.SettingsAppMainViewModel
import unnamed.WearerListAdapter

/** The settings menu's linked watches (row 1): the active watches of the signed-in user. */
class LinkedWatchesFragment : Fragment() {

    val viewModel: SettingsAppMainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_linked_watches, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WearerListAdapter()
        view.findViewById<RecyclerView>(R.id.linked_watches_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val progress = view.findViewById<View>(R.id.linked_watches_progress)
        // The spinner shows only while LOADING, and the list changes only on LOAD_SUCCESS. Any
        // other status hides the spinner and keeps the rows already shown.
        viewModel.wearersState.observe(viewLifecycleOwner) { result ->
            progress.visibility = if (result.status == OperationState.LOADING) View.VISIBLE else View.GONE
            if (result.status == OperationState.LOAD_SUCCESS) adapter.submitList(result.data)
        }
        // With no signed-in user nothing is loaded, and the list shows only what wearersState
        // already held.
        ParseUser.getCurrentUser()?.let { viewModel.loadLinkedWatches(it) }
    }
}

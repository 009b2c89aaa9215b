/*
 * Shows two lists from the shared UserPermissionViewModel: pending access requests and current
 * watch users. Each list has its own MultiViewAdapter, built with 2 and 0 respectively, whose
 * click handler leads back here. Both lists are refilled wholesale whenever their LiveData emits,
 * and the requests title hides when there are none. loadState drives the progress bar and one
 * shared error toast. The back arrow finishes the whole activity rather than navigating up.
 */
package com.obvivel.momo.watchrequests.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import com.obvivel.momo.databinding.FragmentWatchUserListBinding
import unnamed.DispatchingHandler
import unnamed.InsetsPaddingListener
import unnamed.MultiViewAdapter
import unnamed.UserPermissionViewModel
import unnamed.WatchLoadState

/**
 * Start of the watch users graph: the watch's pending access requests, accepted or rejected from
 * their row, and the users with access, whose switch turns all their permissions on or off and
 * whose row opens their permissions.
 */
class WatchUserListFragment : Hilt_WatchUserListFragment() {

    /**
     * Scoped to the activity, so the permission screen reached from a row sees the same selected
     * user and load state.
     */
    val viewModel: UserPermissionViewModel by activityViewModels()

    lateinit var binding: FragmentWatchUserListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWatchUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPaddingListener(this, 5))
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Both adapters lead their rows' clicks back to this fragment through their extra.
        val requestsAdapter = MultiViewAdapter(requireContext(), 2)
        // Both adapters get the same handler code, so one dispatch path in this fragment handles
        // clicks from either list.
        requestsAdapter.extra = DispatchingHandler(this, 29)
        binding.pendingRequestsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.pendingRequestsRecycler.adapter = requestsAdapter
        val usersAdapter = MultiViewAdapter(requireContext(), 0)
        usersAdapter.extra = DispatchingHandler(this, 29)
        binding.watchUsersRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.watchUsersRecycler.adapter = usersAdapter

        viewModel.pendingRequests.observe(viewLifecycleOwner) { requests ->
            show(requestsAdapter, requests)
            // Only the requests section hides its title; an empty users list just shows nothing.
            binding.pendingRequestsTitle.visibility = if (requests.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.watchUsers.observe(viewLifecycleOwner) { users -> show(usersAdapter, users) }
        // The progress bar is shown only for LOADING; any other state, including the errors, hides
        // it.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            binding.progressLoading.visibility = if (state == WatchLoadState.LOADING) View.VISIBLE else View.GONE
            when (state) {
                // The four error states share one message; every other state only affects the
                // progress bar.
                WatchLoadState.LOADING_ERROR, WatchLoadState.ERROR_UPDATE, WatchLoadState.ERROR_ACCEPT, WatchLoadState.ERROR_REJECT ->
                    Toast.makeText(requireContext(), R.string.toast_error_watch_users, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }

    /**
     * Replaces the adapter's backing list in place, which assumes items is an ArrayList; any other
     * list type throws ClassCastException at the cast.
     */
    private fun show(adapter: MultiViewAdapter, users: List<*>) {
        @Suppress("UNCHECKED_CAST")
        (adapter.items as ArrayList<Any?>).apply {
            clear()
            addAll(users)
        }
        // The whole list is swapped with no per-item diff, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}

package com.obvivel.momo.watchrequests.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import androidx.core.view.ViewCompat
import com.obvivel.momo.databinding.FragmentUserPermissionBinding
import unnamed.CallbackDispatcher
import unnamed.DispatchingHandler
import unnamed.UserPermissionViewModel
import unnamed.ViewTypeAdapter
import unnamed.WatchLoadState

/**
 * The permissions of the user picked in the watch users list, one switch each; a switch change is
 * saved at once.
 */
class UserPermissionFragment : Fragment() {

    val viewModel: UserPermissionViewModel by activityViewModels()

    lateinit var binding: FragmentUserPermissionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity pads its sides and bottom; the app bar takes the top inset here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 22))
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The adapter's secondary leads the switches back to this fragment.
        val adapter = ViewTypeAdapter(requireContext())
        adapter.secondary = DispatchingHandler(this, 30)
        binding.permissionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.permissionsRecycler.adapter = adapter

        viewModel.selectedUser.observe(viewLifecycleOwner) { user ->
            binding.toolbar.title = getString(R.string.item_watch_name,
                user.user?.getString("firstName") ?: "", user.user?.getString("lastName") ?: "")
            adapter.submitList(viewModel.permissionFeatures(user))
        }
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            binding.progressLoading.visibility = if (state == WatchLoadState.LOADING) View.VISIBLE else View.GONE
            if (state == WatchLoadState.ERROR_UPDATE) {
                Toast.makeText(requireContext(), R.string.toast_error_watch_users, Toast.LENGTH_LONG).show()
                // The failed save was reverted: the switches show the stored permissions again.
                viewModel.selectedUser.value?.let { adapter.submitList(viewModel.permissionFeatures(it)) }
            }
        }
    }
}

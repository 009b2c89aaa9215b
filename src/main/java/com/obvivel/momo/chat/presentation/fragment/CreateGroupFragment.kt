/*
 * Collects a name, an optional description and an optional photo for a new group, then asks
 * EditGroupViewModel to create the group with the members from the navigation arguments.
 * loadAvatar receives the photo's file path, keeps it in avatarPath and previews it. The save
 * button reads avatarPath only when it is pressed, so the latest photo goes with the request. On
 * success the screen opens the unified chat for the new group by its id and name; on failure it
 * shows the view model's error message.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.obvivel.momo.databinding.ChatEditGroupFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CreateGroupFragmentArgs
import unnamed.EditGroupViewModel
import unnamed.applyAppBarInsets
import java.io.File

/** Names a new group, with an optional photo, for the members picked on the add-members screen. */
@AndroidEntryPoint
class CreateGroupFragment : Hilt_CreateGroupFragment() {
    private var _binding: ChatEditGroupFragmentBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!
    private val viewModel: EditGroupViewModel by viewModels()
    /**
     * Null until a photo arrives, so a group saved without one is created with a null avatar path.
     */
    private var avatarPath: String? = null

    override fun getAvatarKey(): String = "group_avatar_new"

    /**
     * A null path changes nothing, so an earlier photo stays chosen and stays in the preview.
     */
    override fun loadAvatar(s: String?) {
        s?.let {
            avatarPath = it
            Glide.with(requireContext()).load(Uri.fromFile(File(it))).centerCrop().into(binding.groupAvatarImageView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChatEditGroupFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)
        // The member array is read from the arguments once, when the view is built, and copied
        // into a list.
        val members = CreateGroupFragmentArgs.fromBundle(requireArguments()).members.toList()
        applyAppBarInsets(this, binding.appBarLayout)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.avatarContainer.setOnClickListener { launchCamera() }
        binding.fabSaveGroup.setOnClickListener {
            // A null name text becomes an empty string, while a null description stays null and is
            // passed on as null.
            val name = binding.groupNameEditText.text?.toString().orEmpty()
            val description = binding.groupDescriptionEditText.text?.toString()
            // create suspends, so it runs in the fragment's lifecycle scope and is cancelled if
            // the fragment is destroyed first.
            lifecycleScope.launch {
                val group = viewModel.create(name, description, avatarPath, members)
                if (group != null) {
                    // With wearer null, UnifiedChatFragment builds its session from groupId and
                    // groupName.
                    findNavController().navigate(
                        R.id.action_createGroup_to_unifiedChat,
                        bundleOf("wearer" to null, "groupId" to group.objectId, "groupName" to group.name),
                    )
                } else {
                    Toast.makeText(requireContext(), viewModel.errorMessage.value, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

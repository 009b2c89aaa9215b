/*
 * Lists chat entries and watch users in one searchable list for starting a new chat. Chat entries
 * come from the fragment's PreferencesViewModel. Contacts come from the activity-scoped
 * SimSetupViewModel and are kept in watchUsers, and each change to either source merges both into
 * the adapter. The merge happens only when the chat list is non-empty and holds a Space4-or-newer
 * watch. Choosing a chat item opens add-members only if a stored contact has such a watch, and
 * choosing a WatchUser opens its device profile.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.obvivel.momo.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.databinding.ChatNewFragmentBinding
import com.obvivel.momo.models.WatchUser
import dagger.hilt.android.AndroidEntryPoint
import unnamed.NewChatAdapter
import unnamed.PreferencesViewModel
import unnamed.SimSetupViewModel
import unnamed.applyAppBarInsets
import timber.log.Timber

@AndroidEntryPoint
class NewChatFragment : Hilt_NewChatFragment() {

    /**
     * Nulled in onDestroyView; the getter throws if used outside the view's lifetime.
     */
    private var _binding: ChatNewFragmentBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: NewChatAdapter

    private val chatViewModel: PreferencesViewModel by viewModels()
    /**
     * Scoped to the activity, so the contact state is shared with other fragments of the same
     * activity.
     */
    private val contactsViewModel: SimSetupViewModel by activityViewModels()

    /**
     * Starts empty, so choosing a chat shows the snackbar until the first contact list arrives.
     */
    private var watchUsers = listOf<WatchUser>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.w(null as String?)
        _binding = ChatNewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)

        setupActionBar()
        //Configurar el RecyclerView
        adapter = NewChatAdapter(
            { item -> onChatSelected(item) },
            { item -> onWatchSelected(item) }
        )

        binding.contactsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NewChatFragment.adapter
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the widget; filtering is done on every
            // text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter(newText)
                return true
            }
        })

        //Inicial obsevadores
        Timber.d(null as String?)
        chatViewModel.enhancedChatList.observe(viewLifecycleOwner) { chatList ->
            onChatsChanged(chatList)
        }

        // This observer only logs; the value is not used.
        chatViewModel.enableSynchronization.observe(viewLifecycleOwner) {
            Timber.w(null as String?)
        }

        contactsViewModel.state.observe(viewLifecycleOwner) { contacts ->
            @Suppress("UNCHECKED_CAST")
            onContactsChanged(contacts as List<WatchUser>)
        }
    }

    private fun setupActionBar() {
        applyAppBarInsets(this, binding.appBarLayout)

        //Manejar el click en el navigation icon
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        Timber.d(null as String?)
    }

    private fun onChatSelected(item: Any) {
        Timber.w(null as String?)
        // A new group needs a watch with group chats.
        if (hasChatGroups(watchUsers)) {
            // The tapped item itself is ignored; the choice rests only on the stored contacts.
            findNavController().navigate(R.id.action_newChat_to_addMembers)
        } else {
            Snackbar.make(binding.root, R.string.error_group_feature_space4_only, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun onWatchSelected(item: Any) {
        Timber.w(null as String?)
        // Items that are not WatchUser are ignored, so tapping them does nothing.
        if (item is WatchUser) {
            findNavController().navigate(
                NewChatFragmentDirections.actionNewChatFragmentToDeviceProfileService(item)
            )
        }
    }

    private fun onChatsChanged(chatList: List<WatchUser>) {
        Timber.w(null as String?)
        // An empty list, or one with no Space4-or-newer watch, leaves the adapter showing its
        // previous items.
        if (chatList.isNotEmpty()) {
            val hasChats = hasChatGroups(chatList)
            if (hasChats) {
                updateAdapter(chatList, watchUsers)
            }
            Timber.w(null as String?)
        }
    }

    private fun onContactsChanged(contactList: List<WatchUser>) {
        // Contacts are stored and the current chat list is shown again with them, subject to the
        // check above.
        watchUsers = contactList
        // Before the chat list's first value, value is null and nothing is redrawn.
        chatViewModel.enhancedChatList.value?.let { onChatsChanged(it) }
        Timber.w(null as String?)
    }

    private fun updateAdapter(chatList: List<WatchUser>, watchUsers: List<WatchUser>) {
        Timber.w(null as String?)

        // Chat entries come first and contacts follow; for example, 2 chats and 3 contacts give 5
        // items in that order.
        val items = mutableListOf<Any>()
        items.addAll(chatList)
        items.addAll(watchUsers)

        Timber.w(null as String?)
        // A fresh list instance is submitted on each call.
        adapter.submitList(items.toMutableList())
    }

    companion object {
        fun hasChatGroups(contacts: List<WatchUser>): Boolean {
            if (contacts.isNotEmpty()) {
                // For example, contacts whose watches are [null, older, Space4] give true because
                // of the third; a null watch counts as false.
                val contains = contacts.any { it.watch?.isSpace4OrNewer() == true }
                return contains
            }
            return false
        }
    }
}

/*
 * Shows the members of the chat group named by the navigation argument, and lets an admin change
 * member roles and add new members. onViewCreated reads the group id and the signed-in user's id,
 * then sets up the toolbar, list, add button and observers, and only then asks the view model to
 * load. Each members emission updates the header count and the list, and also recomputes isAdmin
 * and isActiveMember, which drive the add button and a freshly registered menu provider. Group
 * emissions fill the header, events return to the chat list, and any state other than Loading
 * hides the progress bar.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.databinding.ChatGroupMembersFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.GroupMember
import unnamed.GroupMembersFragmentArgs
import unnamed.GroupMembersMenuProvider
import unnamed.GroupMembersState
import unnamed.GroupMembersViewModel
import unnamed.ViewTypeAdapter
import unnamed.applyAppBarInsets
import timber.log.Timber

@AndroidEntryPoint
class GroupMembersFragment : Hilt_GroupMembersFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so view code must run only while the view exists.
     */
    private var _binding: ChatGroupMembersFragmentBinding? = null
    private val binding get() = _binding!!

    val viewModel: GroupMembersViewModel by viewModels()
    private lateinit var adapter: ViewTypeAdapter
    private val navArgs: GroupMembersFragmentArgs by navArgs()

    /**
     * These public fields, together with isAdmin and isActiveMember, are the state handed to
     * GroupMembersMenuProvider, which receives this fragment in its constructor.
     */
    @JvmField
    var group: ChatGroup? = null

    @JvmField
    var groupId: String = ""
    /**
     * Comes from the current ParseUser in onViewCreated, and is compared with memberId to find the
     * user's own row.
     */
    private var currentUserId: String = ""
    /**
     * The phone-based matches in updateMemberState apply only while this is non-empty.
     */
    private var userPhone: String = ""

    @JvmField
    var isAdmin = false
    @JvmField
    var isActiveMember = false

    /**
     * Kept so the previous provider can be removed before a new one is added, and when the view is
     * destroyed.
     */
    private var menuProvider: GroupMembersMenuProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.w(null as String?)
        _binding = ChatGroupMembersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Timber.w(null as String?)
        menuProvider?.let {
            Timber.d(null as String?)
            requireActivity().removeMenuProvider(it)
        }
        menuProvider = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)

        // This must run before setupRecyclerView, because the adapter captures groupId when it is
        // built.
        groupId = navArgs.groupId
        currentUserId = ParseUser.getCurrentUser().objectId

        setupActionBar()
        Timber.d(null as String?)
        setupRecyclerView()
        setupListeners()
        Timber.d(null as String?)
        observeViewModel()
        // Called last so that every observer is registered before the first results arrive.
        viewModel.load(groupId)
    }

    private fun setupActionBar() {
        applyAppBarInsets(this, binding.appBarLayout)
        Timber.d(null as String?)
        //Configurar el Toolbar como ActionBar
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        // Habilitar el botón de retroceso
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
        }

        //Configurar colores
        val window =  (requireActivity() as AppCompatActivity).window
        window.statusBarColor = requireContext().getColor(R.color.background_sim_step_card_title)
        window.navigationBarColor = requireContext().getColor(R.color.white)

        //Manejar el click en el navigation icon
        binding.toolbar.setNavigationOnClickListener {
           requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        Timber.d(null as String?)
    }

    private fun setupMenuProvider() {
        menuProvider = GroupMembersMenuProvider(this)
        // Bound to the view lifecycle at RESUMED, so the menu shows only while the view is resumed
        // and is dropped with the view.
        requireActivity().addMenuProvider(menuProvider!!, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupRecyclerView() {
        binding.membersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // An admin taps another member to make them admin or to take the role back.
        adapter = ViewTypeAdapter(groupId, userPhone) { member: GroupMember ->
            if (isAdmin && member.memberId != currentUserId) updateMember(member, member.role != "admin")
        }
        binding.membersRecyclerView.adapter = adapter
    }

    private fun setupListeners() {
        binding.fabAddMembers.setOnClickListener {
            // The group id travels in a bundle under the key "groupId".
            findNavController().navigate(R.id.action_groupMembers_to_addGroupMembers, bundleOf("groupId" to groupId))
        }
    }

    private fun observeViewModel() {
        viewModel.members.observe(viewLifecycleOwner) { members ->
            showMemberCount(members.size)
            adapter.submitList(members)
        }
        viewModel.group.observe(viewLifecycleOwner) { group ->
            this.group = group
            group?.let { bindGroup(group) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This is a second observer on the same LiveData, so every member list also recomputes
            // the role flags and rebuilds the menu.
            viewModel.members.observe(viewLifecycleOwner) { members ->
                updateMemberState(members)
            }
        }
        // After the group is deleted or left, the chat list is shown again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // With inclusive false, chatListFragment stays on the stack and becomes the top
                // destination.
                findNavController().popBackStack(R.id.chatListFragment, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The bar is never made visible again here, so a later Loading state leaves it hidden.
            viewModel.state.collectLatest { state ->
                if (state !is GroupMembersState.Loading) {
                    binding.loadingProgressBar.visibility = View.GONE
                }
            }
        }
    }

    // Runs an update on a single member in the fragment's scope
    fun updateMember(member: GroupMember, enabled: Boolean) {
        Timber.w(null as String?)
        // This uses the fragment's scope rather than the view's, so the update is not cancelled
        // when only the view is destroyed.
        lifecycleScope.launch {
            viewModel.updateMember(member, enabled)
        }
    }

    private fun bindGroup(group: ChatGroup) {
        Timber.w(null as String?)
        binding.apply {

            // Cargar imagen del grupo
            Glide.with(groupAvatarImageView).load(group.avatar?.url).placeholder(R.drawable.ic_group_avatar).into(groupAvatarImageView)

            groupNameTextView.text = group.name

            val description = group.groupDescription
            // A null or empty description hides the view entirely rather than showing blank text.
            if (description?.isNotEmpty() == true) {
                groupDescriptionTextView.text = description
                groupDescriptionTextView.visibility = View.VISIBLE
            } else {
                groupDescriptionTextView.visibility = View.GONE
            }
        }
    }

    private fun showMemberCount(count: Int) {
        Timber.w(null as String?)
        // With count 3 the plural form for 3 is chosen and filled with 3, then uppercased with
        // Locale.ROOT so the casing does not depend on the device locale.
        val memberCount = resources.getQuantityString(R.plurals.group_member_count, count, count)
        binding.membersHeaderTextView.text = memberCount.uppercase(Locale.ROOT)
    }

    private fun updateMemberState(members: List<GroupMember>) {
        Timber.w(null as String?)
        // The current user counts as admin when some member is them (same id, or same non-empty
        // phone) and is an admin (role "admin", or a non-empty phone matching memberId or
        // phoneNumber); for example, id matching with role "admin" gives true.
        val isAdmin = members.any { member ->
            val isCurrentUser = member.memberId == currentUserId ||
                    (userPhone.isNotEmpty() && member.phoneNumber == userPhone)
            val isAdmin = member.role == "admin" ||
                    (userPhone.isNotEmpty() && (member.memberId == userPhone || member.phoneNumber == userPhone))
            isCurrentUser && isAdmin
        }

        // An active member must match by id only, have status "active", and not be deleted.
        val isActiveMember = members.any { member ->
            member.memberId == currentUserId &&
                    member.status == "active" &&
                    !member.isDeleted
        }

        this.isAdmin = isAdmin
        this.isActiveMember = isActiveMember

        Timber.w(null as String?)
        // Only admins see the add-members button.
        binding.fabAddMembers.isVisible = isAdmin

        Timber.d(null as String?)
        // The old provider is swapped for a new one and the options menu is invalidated, so menu
        // items are rebuilt using the updated flags.
        menuProvider?.let {
            Timber.d(null as String?)
            requireActivity().removeMenuProvider(it)
        }
        setupMenuProvider()
        requireActivity().invalidateOptionsMenu()
        Timber.d(null as String?)
    }
}

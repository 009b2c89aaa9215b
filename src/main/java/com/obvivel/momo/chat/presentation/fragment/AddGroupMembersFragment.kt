/*
 * Lets the user search candidates and pick group members, showing picks as chips and enabling Add
 * only when at least one is picked. onCreateView looks up each view and builds the binding.
 * onViewCreated and the update methods then use it through binding!!, so they must run only
 * between onCreateView and onDestroyView. Candidates arrive from the view model's members LiveData
 * and are stored in members. selectedMembers, query and watchState are fragment state that
 * updateMemberList reads to rebuild the list and its empty message. A true saveState navigates
 * back up.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.obvivel.momo.R
import com.obvivel.momo.databinding.ChatAddGroupMembersFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AddGroupMembersFragmentArgs
import unnamed.AddGroupMembersViewModel
import unnamed.DispatchingFunction
import unnamed.GroupMembersClickListener2
import unnamed.MemberAvailability
import unnamed.MemberUtils
import unnamed.MembersAdapter
import unnamed.MultiPurposeHelper
import unnamed.SelectedChipAdapter
import unnamed.SuspendTaskLambda
import unnamed.TargetDescriptor
import unnamed.applyAppBarInsets

/** Picks members to add to a group chat. */
@AndroidEntryPoint
class AddGroupMembersFragment : Hilt_AddGroupMembersFragment() {
    /**
     * Nulled in onDestroyView so the fragment does not hold the old view hierarchy.
     */
    var binding: ChatAddGroupMembersFragmentBinding? = null

    /**
     * Both adapters are created in onViewCreated; calling updateMemberList or updateSelectedChips
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MembersAdapter
    lateinit var selectedChipAdapter: SelectedChipAdapter

    val membersViewModel: AddGroupMembersViewModel by viewModels()
    /**
     * Returns the same view-model instance as membersViewModel.
     */
    val selectViewModel: AddGroupMembersViewModel get() = membersViewModel
    val navArgs: AddGroupMembersFragmentArgs by navArgs()

    // ── State ─────────────────────────────────────────────────────────────
    @JvmField
    val selectedMembers: LinkedHashMap<String, TargetDescriptor> = LinkedHashMap()
    /**
     * Latest candidates from the view model. Each is copied with a flag for whether its id was in
     * selectedMembers when the list arrived, and updateMemberList reads the list on each call.
     */
    @JvmField
    var members: List<TargetDescriptor> = emptyList()
    // Last watch state; chooses the message shown for an empty list.
    var watchState = MemberAvailability.AVAILABLE
    /**
     * Current search text; when it is not blank it selects the no-match message, which quotes it.
     */
    @JvmField
    var query: String = ""

    // ── Fragment lifecycle ────────────────────────────────────────────────
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.w(null as String?)
        val view = inflater.inflate(R.layout.chat_add_group_members_fragment, container, false)
        // missingId is moved to each id just before its lookup, so if any lookup returns null,
        // control falls through to the throw at the end with the id that failed. For example, a
        // missing bottomBar reports R.id.bottomBar. bottomBar and searchCard are only checked for
        // presence and are not kept in the binding.
        var missingId = R.id.addButton
        val addButton = ViewBindings.findChildViewById(view, R.id.addButton) as Button?
        if (addButton != null) {
            missingId = R.id.appBarLayout
            val appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.bottomBar
                if ((ViewBindings.findChildViewById(view, R.id.bottomBar) as LinearLayout?) != null) {
                    missingId = R.id.emptyTextView
                    val emptyTextView = ViewBindings.findChildViewById(view, R.id.emptyTextView) as TextView?
                    if (emptyTextView != null) {
                        missingId = R.id.loadingOverlay
                        val loadingOverlay = ViewBindings.findChildViewById(view, R.id.loadingOverlay) as FrameLayout?
                        if (loadingOverlay != null) {
                            missingId = R.id.loadingSpinner
                            val loadingSpinner = ViewBindings.findChildViewById(view, R.id.loadingSpinner) as ProgressBar?
                            if (loadingSpinner != null) {
                                missingId = R.id.membersRecyclerView
                                val membersRecyclerView =
                                    ViewBindings.findChildViewById(view, R.id.membersRecyclerView) as RecyclerView?
                                if (membersRecyclerView != null) {
                                    missingId = R.id.searchCard
                                    if ((ViewBindings.findChildViewById(view, R.id.searchCard) as MaterialCardView?) != null) {
                                        missingId = R.id.searchView
                                        val searchView = ViewBindings.findChildViewById(view, R.id.searchView) as SearchView?
                                        if (searchView != null) {
                                            missingId = R.id.selectedCountTextView
                                            val selectedCountTextView =
                                                ViewBindings.findChildViewById(view, R.id.selectedCountTextView) as TextView?
                                            if (selectedCountTextView != null) {
                                                missingId = R.id.selectedMembersRecyclerView
                                                val selectedMembersRecyclerView = ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.selectedMembersRecyclerView
                                                ) as RecyclerView?
                                                if (selectedMembersRecyclerView != null) {
                                                    missingId = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                                    if (toolbar != null) {
                                                        // The root must be a ConstraintLayout or this cast
                                                        // throws.
                                                        val root = view as ConstraintLayout
                                                        this.binding = ChatAddGroupMembersFragmentBinding(
                                                            root, addButton, appBarLayout,
                                                            emptyTextView, loadingOverlay, loadingSpinner,
                                                            membersRecyclerView, searchView, selectedCountTextView,
                                                            selectedMembersRecyclerView, toolbar
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val name = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navArgs
        Timber.w(null as String?)
        applyAppBarInsets(this, binding!!.appBarLayout as AppBarLayout)
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener(GroupMembersClickListener2(this, 0))
        Timber.v(null as String?)
        // ── Adapters ──────────────────────────────────────────────────────
        val adapter = MembersAdapter(DispatchingFunction(this, 0))
        this.adapter = adapter
        val selectedChipAdapter = SelectedChipAdapter({ DispatchingFunction(this, 0).invoke(it, false) }, true)
        this.selectedChipAdapter = selectedChipAdapter
        val manager = LinearLayoutManager(requireContext())
        (binding!!.membersRecyclerView as RecyclerView).layoutManager = manager
        (binding!!.membersRecyclerView as RecyclerView).adapter = adapter
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so chips scroll sideways and are not
        // reversed.
        val chipManager = LinearLayoutManager(requireContext(), 0, false)
        (binding!!.selectedMembersRecyclerView as RecyclerView).layoutManager = chipManager
        (binding!!.selectedMembersRecyclerView as RecyclerView).adapter = selectedChipAdapter
        (binding!!.searchView as SearchView).setOnQueryTextListener(MultiPurposeHelper(this, 2))
        (binding!!.addButton as Button).setOnClickListener(GroupMembersClickListener2(this, 1))
        // filterIsInstance drops elements that are not TargetDescriptor, nulls included. Each kept
        // element is copied with its selected flag taken from selectedMembers, so picks survive a
        // reload. For example, with id a picked and candidates a and b, a is copied with true and
        // b with false.
        membersViewModel.members.observe(getViewLifecycleOwner()) { candidates ->
            members = (candidates as List<*>).filterIsInstance<TargetDescriptor>()
                .map { TargetDescriptor.copy(it, selectedMembers.containsKey(it.id)) }
            updateMemberList()
        }
        membersViewModel.errors.observe(getViewLifecycleOwner()) { message ->
            Toast.makeText(requireContext(), message as String?, Toast.LENGTH_LONG).show()
        }
        // Sets only the text, leaving visibility as it was; the next updateMemberList call
        // replaces it with one of its own messages.
        membersViewModel.loadErrors.observe(getViewLifecycleOwner()) { message ->
            (binding!!.emptyTextView as TextView).text = message as String?
        }
        // Only true navigates up; false or null leaves the screen open.
        membersViewModel.saveState.observe(getViewLifecycleOwner()) { saved ->
            if (saved == true) findNavController().navigateUp()
        }
        // Runs after selectedChipAdapter is assigned above, which it needs. It draws the chip row
        // and Add button for the current selection, since selectedMembers lives on the fragment
        // and outlasts a recreated view.
        updateSelectedChips()
        navArgs
        Timber.v(null as String?)
        // The fragment's lifecycleScope is tied to the fragment, not its view, so this coroutine
        // is cancelled only when the fragment is destroyed.
        lifecycleScope.launch(block = SuspendTaskLambda(this, null, 1))
    }

    /**
     * filtered is used only to decide emptiness, while the adapter gets sections built by
     * MemberUtils from the full members list with the same query and filter labels. The message is
     * set even when the list is not empty: a non-blank query wins, then NO_COMPATIBLE_WATCHES,
     * then the general one. For example, query "ann" with no match shows no_members_match quoting
     * ann and hides the recycler view.
     */
    fun updateMemberList() {
        val wearerFilter = getString(R.string.group_member_type_wearer)
        val parentFilter = getString(R.string.group_member_type_parent)
        val filtered = MemberUtils.filterMembers(members, query, wearerFilter, parentFilter)
        val sections = MemberUtils.buildSections(
            query,
            wearerFilter,
            parentFilter,
            getString(R.string.member_section_watches),
            getString(R.string.member_section_parents),
            members
        )
        adapter.submitList(sections)
        val isEmpty = filtered.isEmpty()
        (binding!!.emptyTextView as TextView).text = if (query.isNotBlank())
            getString(R.string.no_members_match, query)
        else if (watchState == MemberAvailability.NO_COMPATIBLE_WATCHES)
            getString(R.string.group_chat_requires_space4)
        else
            getString(R.string.no_members_available)
        (binding!!.emptyTextView as TextView).visibility = if (isEmpty)
            View.VISIBLE
        else View.GONE
        (binding!!.membersRecyclerView as RecyclerView).visibility = if (isEmpty)
            View.GONE
        else View.VISIBLE
    }

    /**
     * The count drives three things. With 0 the chip row is gone, the label shows 0 and Add is
     * disabled; with 2 the row shows, the label shows 2 and Add is enabled. The chip list is a
     * fresh copy of the map's values in the insertion order a LinkedHashMap keeps, so chips appear
     * in the order they were put in. A repeated id replaces its entry but keeps its place.
     */
    fun updateSelectedChips() {
        val count = selectedMembers.size
        selectedChipAdapter.submitList(selectedMembers.values.toList())
        (binding!!.selectedMembersRecyclerView as RecyclerView).visibility = if (count > 0)
            View.VISIBLE
        else View.GONE
        (binding!!.selectedCountTextView as TextView).text = getString(R.string.selected_count, count)
        (binding!!.addButton as Button).isEnabled = count > 0
    }
}

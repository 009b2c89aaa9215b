/*
 * Builds the screen for choosing group-chat members. onCreateView collects the layout's required
 * child views into a binding, and onViewCreated wires that binding to two adapters, the search
 * box, the toolbar and the Next button. Candidates are fetched once in a coroutine tied to the
 * view lifecycle and stored in members and availability; refreshMembers turns them into list
 * sections and reruns whenever the search text or an observed view-model stream changes. Picked
 * members live in selectedMembers, and updateSelection mirrors them into the chip row, the count,
 * the Next button and the validation text. The binding exists only between onCreateView and
 * onDestroyView, so both refresh methods must run inside that window or the !! throws.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.obvivel.momo.R
import com.obvivel.momo.databinding.ChatAddMembersFragmentBinding
import com.parse.ParseUser
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.CreateGroupFragmentArgs
import unnamed.DispatchingFunction
import unnamed.MemberAvailability
import unnamed.MemberUtils
import unnamed.MembersAdapter
import unnamed.SelectedChipAdapter
import unnamed.SimSetupViewModel
import unnamed.TargetDescriptor
import unnamed.WatchSessionState
import unnamed.applyAppBarInsets

/**
 * Fragment for picking the members of a group chat.
 */
@AndroidEntryPoint
class AddMembersFragment : Hilt_AddMembersFragment() {

    /**
     * Assigned in onViewCreated; refreshMembers reads it, so calling refreshMembers earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MembersAdapter
    /**
     * Assigned in onViewCreated and read by updateSelection, which therefore must not run before
     * it.
     */
    private lateinit var selectedChipAdapter: SelectedChipAdapter
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; each
     * emission of its state refreshes the member list.
     */
    private val chatViewModel: SimSetupViewModel by activityViewModels()
    // The delegate's own getter gets another JVM name, so that getAddMembersViewModel() below is the one callers see.
    @get:JvmName("addMembersViewModelDelegate")
    private val addMembersViewModel: WatchSessionState by viewModels()

    /**
     * LinkedHashMap keeps insertion order, so the chips and the array handed to the next screen
     * follow the order of picking, and a repeated key keeps one entry. Code that changes this map
     * must then call updateSelection to update the UI.
     */
    @JvmField
    val selectedMembers = LinkedHashMap<String, TargetDescriptor>()
    /**
     * Full unfiltered candidate list; empty until the fetch in onViewCreated finishes, then
     * replaced as a whole.
     */
    @JvmField
    var members: List<TargetDescriptor> = emptyList()
    /**
     * Read only to choose the empty-state message.
     */
    private var availability: MemberAvailability = MemberAvailability.AVAILABLE
    /**
     * Never null, because the query listener stores newText.orEmpty().
     */
    private var searchQuery: String = ""
    private var binding: ChatAddMembersFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d(null as String?)
        val view = inflater.inflate(R.layout.chat_add_members_fragment, container, false)

        // Looks up a child view that the layout must contain
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // findRequiredView throws a NullPointerException naming the resource, so a layout missing
        // any of these IDs fails here at inflation instead of later.
        val appBarLayout = findRequiredView<AppBarLayout>(R.id.appBarLayout)
        // Looked up only to check that it exists; it is not passed to the binding.
        findRequiredView<LinearLayout>(R.id.bottomBar)
        val emptyTextView = findRequiredView<TextView>(R.id.emptyTextView)
        val loadingSpinner = findRequiredView<ProgressBar>(R.id.loadingSpinner)
        val membersRecyclerView = findRequiredView<RecyclerView>(R.id.membersRecyclerView)
        val nextButton = findRequiredView<Button>(R.id.nextButton)
        findRequiredView<MaterialCardView>(R.id.searchCard)
        val searchView = findRequiredView<SearchView>(R.id.searchView)
        val selectedCountTextView = findRequiredView<TextView>(R.id.selectedCountTextView)
        val selectedMembersRecyclerView = findRequiredView<RecyclerView>(R.id.selectedMembersRecyclerView)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)
        val validationMessageTextView = findRequiredView<TextView>(R.id.validationMessageTextView)

        // The root must be a ConstraintLayout, or the cast throws ClassCastException; the
        // arguments follow the binding constructor's parameter order.
        binding = ChatAddMembersFragmentBinding(
            view as ConstraintLayout,
            appBarLayout,
            emptyTextView,
            loadingSpinner,
            membersRecyclerView,
            nextButton,
            searchView,
            selectedCountTextView,
            selectedMembersRecyclerView,
            toolbar,
            validationMessageTextView
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)
        // Non-null here because onCreateView has just set it.
        val b = binding!!
        applyAppBarInsets(this, b.appBarLayout)

        // Setup toolbar
        b.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        Timber.d(null as String?)

        // Setup adapters
        adapter = MembersAdapter(DispatchingFunction(this, 1))
        // Removing a chip unpicks its member, which re-runs updateSelection so the count, Next
        // button and validation message stay in step with the selection.
        selectedChipAdapter = SelectedChipAdapter({ DispatchingFunction(this, 1).invoke(it, false) }, true)

        // Vertical list of member sections; the chip row below scrolls horizontally.
        b.membersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.membersRecyclerView.adapter = adapter
        b.selectedMembersRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.selectedMembersRecyclerView.adapter = selectedChipAdapter

        // Search
        b.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to the SearchView's default handling; filtering
            // already happens on every change.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                searchQuery = newText.orEmpty()
                refreshMembers()
                return true
            }
        })

        // Next button
        b.nextButton.setOnClickListener {
            // Passes a snapshot array of the selected values in pick order. The button can only be
            // tapped while updateSelection keeps it enabled.
            findNavController().navigate(
                R.id.action_addMembers_to_createGroup,
                CreateGroupFragmentArgs(selectedMembers.values.toTypedArray()).toBundle()
            )
        }

        // Observers
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner stays visible while fetchCandidates suspends. The scope belongs to the
            // view lifecycle, so the coroutine is cancelled when the view is destroyed.
            b.loadingSpinner.visibility = View.VISIBLE
            // Destructures the result into the availability flag and the candidate list for the
            // current Parse user.
            val (loadedAvailability, candidates) = addMembersViewModel.settings.fetchCandidates(ParseUser.getCurrentUser())
            availability = loadedAvailability
            members = candidates
            b.loadingSpinner.visibility = View.GONE
            refreshMembers()
        }
        // Either task stream changing triggers a full refresh of the list.
        addMembersViewModel.pendingTasks.observe(viewLifecycleOwner) { refreshMembers() }
        addMembersViewModel.cancelledTasks.observe(viewLifecycleOwner) { refreshMembers() }
        // Runs once at setup so the UI matches selectedMembers before any pick; with an empty map
        // the chip row is hidden and Next is disabled.
        updateSelection()
        chatViewModel.state.observe(viewLifecycleOwner) { refreshMembers() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns the same instance the delegate holds, under the plain getter name.
     */
    fun getAddMembersViewModel(): WatchSessionState = addMembersViewModel

    fun refreshMembers() {
        val wearerLabel = getString(R.string.group_member_type_wearer)
        val parentLabel = getString(R.string.group_member_type_parent)

        // filtered is used only to choose between the list and the empty message; buildSections
        // gets the full members list together with the query.
        val filtered = MemberUtils.filterMembers(
            members = members,
            searchQuery = searchQuery,
            wearerLabel = wearerLabel,
            parentLabel = parentLabel
        )
        val sections = MemberUtils.buildSections(
            searchQuery = searchQuery,
            wearerLabel = wearerLabel,
            parentLabel = parentLabel,
            wearersSectionTitle = getString(R.string.member_section_watches),
            parentsSectionTitle = getString(R.string.member_section_parents),
            members = members
        )
        adapter.submitList(sections)

        val isEmpty = filtered.isEmpty()
        binding!!.let { b ->
            b.emptyTextView.text = when {
                searchQuery.isNotBlank() -> getString(R.string.no_members_match, searchQuery)
                availability == MemberAvailability.NO_COMPATIBLE_WATCHES ->
                    getString(R.string.group_chat_requires_space4)
                else -> getString(R.string.no_members_available_for_group)
            }
            // The text is set even when the list has entries; it is only hidden then.
            b.emptyTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            b.membersRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    /**
     * Recomputes every selection-driven view from selectedMembers alone, so calling it twice gives
     * the same result.
     */
    fun updateSelection() {
        val count = selectedMembers.size
        val hasWearer = selectedMembers.values.any { it.isWearer }
        selectedChipAdapter.submitList(selectedMembers.values.toList())
        binding!!.let { b ->
            b.selectedMembersRecyclerView.visibility = if (count > 0) View.VISIBLE else View.GONE
            b.selectedCountTextView.text = getString(R.string.selected_count, count)
            // Next needs at least one member and at least one wearer. With two parents picked,
            // count is 2 and hasWearer is false, so Next is disabled and the error is shown; with
            // nothing picked, Next is disabled and no message appears.
            b.nextButton.isEnabled = count > 0 && hasWearer
            if (count > 0 && !hasWearer) {
                b.validationMessageTextView.visibility = View.VISIBLE
                b.validationMessageTextView.text =
                    getString(R.string.error_at_least_one_wearer)
            } else {
                b.validationMessageTextView.visibility = View.GONE
            }
        }
    }
}

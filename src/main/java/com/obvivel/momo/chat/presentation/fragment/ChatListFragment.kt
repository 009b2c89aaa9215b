/*
 * Shows the list of chats with search, pull-to-refresh and a button for starting a new chat.
 * onCreateView gathers the required child views into a binding. onViewCreated makes the toolbar
 * the host's action bar, sets up the adapter and listeners, and registers three observers that
 * pass the activity view model's state, the list view model's users and its loading flag to
 * ChatListCallback with different numbers. chats holds the unfiltered list, and filterChats
 * derives what the adapter shows from it and a query, switching between the list and the
 * empty-state layout. The binding is valid only until onDestroyView clears it.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obvivel.momo.R
import com.obvivel.momo.databinding.ChatListFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.ChatListAdapter
import unnamed.ChatListCallback
import unnamed.SimSetupViewModel
import unnamed.WatchListItem
import unnamed.WatchListViewModel
import unnamed.applyAppBarInsets

@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment() {

    /**
     * Held as a Lazy rather than a delegate, so callers read .value; the first read creates the
     * fragment-scoped view model.
     */
    @JvmField
    val listViewModel: Lazy<WatchListViewModel> = viewModels()
    private val chatViewModel: SimSetupViewModel by activityViewModels()
    private lateinit var adapter: ChatListAdapter
    /**
     * Unfiltered source for filterChats; empty until assigned.
     */
    @JvmField
    var chats: List<WatchListItem> = emptyList()
    /**
     * Non-null only between onCreateView and onDestroyView; filterChats dereferences it with !!.
     */
    @JvmField
    var binding: ChatListFragmentBinding? = null
    @JvmField
    var filterActive = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d(null as String?)
        val view = inflater.inflate(R.layout.chat_list_fragment, container, false)

        // Looks up a child view that the layout must contain
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // findRequiredView fails at inflation with the missing resource's name.
        val appBarLayout = findRequiredView<AppBarLayout>(R.id.appBarLayout)
        val chatsRecyclerView = findRequiredView<RecyclerView>(R.id.chatsRecyclerView)
        val emptyStateLayout = findRequiredView<LinearLayout>(R.id.emptyStateLayout)
        val fabNewChat = findRequiredView<FloatingActionButton>(R.id.fabNewChat)
        // Checked for presence only; the binding does not receive it.
        findRequiredView<MaterialCardView>(R.id.searchCard)
        val searchView = findRequiredView<SearchView>(R.id.searchView)
        val swipeRefreshLayout = findRequiredView<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)

        // The root must be a CoordinatorLayout, or the cast throws.
        binding = ChatListFragmentBinding(
            view as CoordinatorLayout,
            appBarLayout,
            chatsRecyclerView,
            emptyStateLayout,
            fabNewChat,
            searchView,
            swipeRefreshLayout,
            toolbar
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)
        val b = binding!!
        applyAppBarInsets(this, b.appBarLayout)
        Timber.d(null as String?)

        (activity as? AppCompatActivity)?.let { host ->
            host.setSupportActionBar(b.toolbar)
            host.supportActionBar?.apply {
                title = getString(R.string.chat_list_title)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // Rebuilds the options menu for the newly installed action bar.
                host.invalidateOptionsMenu()
            }
            host.window.statusBarColor = requireContext().getColor(R.color.background_sim_step_card_title)
            host.window.navigationBarColor = requireContext().getColor(R.color.white)
            b.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        Timber.d(null as String?)

        // Initialize chat adapter
        adapter = ChatListAdapter(ChatListCallback(this, 1))
        b.chatsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.chatsRecyclerView.adapter = adapter
        Timber.d(null as String?)
        b.fabNewChat.setOnClickListener { findNavController().navigate(R.id.action_chatList_to_newChat) }
        // Pull-to-refresh passes the activity view model's current state value, cast to List<Any>,
        // to updateChats.
        b.swipeRefreshLayout.setOnRefreshListener { listViewModel.value.updateChats(chatViewModel.state.value as List<Any>) }
        b.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters again on every keystroke; submission is left to the SearchView by
                // returning false.
                filterChats(newText.orEmpty())
                return true
            }
        })
        Timber.d(null as String?)
        // All three observers use viewLifecycleOwner, so they stop delivering at onDestroyView.
        chatViewModel.state.observe(viewLifecycleOwner) { ChatListCallback(this, 2).invoke(it) }
        listViewModel.value.usersLiveData.observe(viewLifecycleOwner) { ChatListCallback(this, 0).invoke(it) }
        listViewModel.value.loadingLiveData.observe(viewLifecycleOwner) { ChatListCallback(this, 3).invoke(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun filterChats(query: String) {
        // A blank query, such as "  ", shows every chat unfiltered.
        val filtered = if (query.isBlank()) {
            chats
        } else {
            // Case-insensitive substring match on name or last message, using the invariant locale
            // of lowercase(). For example, "ro" matches a name of "Room".
            val lowerQuery = query.lowercase()
            chats.filter {
                it.name.lowercase().contains(lowerQuery) ||
                        it.lastMessage.lowercase().contains(lowerQuery)
            }
        }
        adapter.submitList(filtered)

        // The empty state also appears when chats itself is empty, not only when a query matches
        // nothing.
        val isEmpty = filtered.isEmpty()
        binding!!.let { b ->
            b.emptyStateLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            b.chatsRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }
}

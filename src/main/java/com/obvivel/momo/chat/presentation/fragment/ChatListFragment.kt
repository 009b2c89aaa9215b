package com.obvivel.momo.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityHost
import unnamed.AppBarHelper
import unnamed.ChatListAdapter
import unnamed.Logger2
import unnamed.LoggerHolder
import unnamed.SimSetupViewModel
import unnamed.UserProfileBinding
import unnamed.WatchListItem
import unnamed.WatchListViewModel

@AndroidEntryPoint
class ChatListFragment : Fragment() {

    private val listViewModel: WatchListViewModel by viewModels()
    private val chatViewModel: SimSetupViewModel by activityViewModels()
    private lateinit var adapter: ChatListAdapter
    private var chats: List<WatchListItem> = emptyList()
    /**
     * Non-null only while the view exists; cleared in onDestroyView so no views outlive it.
     */
    private var binding: UserProfileBinding? = null
        private  var filterActive = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LoggerHolder.logger.log()
        val view = inflater.inflate(R.layout.chat_list_fragment, container, false)

        // Looks up a child view that the layout must contain
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val appBarLayout = findRequiredView<AppBarLayout>(R.id.appBarLayout)
        val chatsRecyclerView = findRequiredView<RecyclerView>(R.id.chatsRecyclerView)
        val emptyStateLayout = findRequiredView<LinearLayout>(R.id.emptyStateLayout)
        val fabNewChat = findRequiredView<FloatingActionButton>(R.id.fabNewChat)
        findRequiredView<MaterialCardView>(R.id.searchCard)
        val searchView = findRequiredView<SearchView>(R.id.searchView)
        val swipeRefreshLayout = findRequiredView<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)

        binding = UserProfileBinding(
            root = view as CoordinatorLayout,
            appBarLayout = appBarLayout,
            chatsRecyclerView = chatsRecyclerView,
            emptyStateLayout = emptyStateLayout,
            fabNewChat = fabNewChat,
            searchView = searchView,
            swipeRefreshLayout = swipeRefreshLayout,
            toolbar = toolbar
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.logger.log()
        val b = binding!!
        AppBarHelper.setup(this, b.appBarLayout)
        Logger2.log()

        (activity as? ActivityHost)?.let { host ->
            host.setSupportActionBar(b.toolbar)
            host.supportActionBar?.apply {
                title = getString(R.string.chat_list_title)
                setDisplayHomeAsUp(true)
                setDisplayShowHomeEnabled(true)
                invalidate()
            }
            host.window.statusBarColor = requireContext().getColor(R.color.background_sim_step_card_title)
            host.window.navigationBarColor = requireContext().getColor(R.color.white)
            b.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        Logger2.log()

        // Initialize chat adapter
        adapter = ChatListAdapter { filterChats("") }
        b.chatsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.chatsRecyclerView.adapter = adapter
        Logger2.log()
        b.fabNewChat.setOnClickListener { requireActivity().onBackPressed() }
        b.swipeRefreshLayout.setOnRefreshListener { filterChats("") }
        b.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                filterChats(newText.orEmpty())
                return true
            }
        })
        Logger2.log()
        chatViewModel.state.observe(viewLifecycleOwner) { filterChats("") }
        listViewModel.chats.observe(viewLifecycleOwner) { filterChats("") }
        listViewModel.filterActive.observe(viewLifecycleOwner) { filterChats("") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun filterChats(query: String) {
        // A blank or whitespace-only query shows every chat unfiltered.
        val filtered = if (query.isBlank()) {
            chats
        } else {
            // Case-insensitive substring match on title or subtitle, using the invariant locale of
            // lowercase(). For example, "ro" matches a title of "Room".
            val lowerQuery = query.lowercase()
            chats.filter {
                it.title.lowercase().contains(lowerQuery) ||
                        it.subtitle.lowercase().contains(lowerQuery)
            }
        }
        adapter.submitList(filtered)

        val isEmpty = filtered.isEmpty()
        // The empty state and the list are never visible together.
        binding!!.let { b ->
            b.emptyStateLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            b.chatsRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }
}

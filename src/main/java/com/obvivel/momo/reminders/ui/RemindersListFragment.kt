package com.obvivel.momo.reminders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import unnamed.DispatchingHandler
import unnamed.LoadResult
import unnamed.MultiViewAdapter
import unnamed.OperationState
import unnamed.ReminderSwipeToDeleteCallback
import unnamed.RemindersListClickListener
import unnamed.RemindersViewModel

/**
 * The watch's reminders (start of the reminders graph). A row opens its edit screen, its switch
 * turns it on or off, a swipe deletes it after a confirmation, and the add button opens the new
 * reminder screen.
 */
class RemindersListFragment : Fragment() {

    val viewModel: RemindersViewModel by activityViewModels()

    /** Reminder rows (MultiViewAdapter mode 3); its extra leads row clicks back to this fragment. */
    lateinit var adapter: MultiViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reminders_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setTitle(R.string.reminder_app_bar_title)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener(RemindersListClickListener(this, 1))

        adapter = MultiViewAdapter(requireContext(), 3)
        adapter.extra = DispatchingHandler(this, 28)
        val recyclerView = view.findViewById<RecyclerView>(R.id.reminders_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        ItemTouchHelper(ReminderSwipeToDeleteCallback(this)).attachToRecyclerView(recyclerView)
        view.findViewById<View>(R.id.button_add_reminder).setOnClickListener(RemindersListClickListener(this, 0))

        viewModel.listState.observe(viewLifecycleOwner) { result ->
            val reminders = result?.data as? List<*> ?: return@observe
            @Suppress("UNCHECKED_CAST")
            (adapter.items as ArrayList<Any?>).apply {
                clear()
                addAll(reminders)
            }
            adapter.notifyDataSetChanged()
        }
        // A reminder deleted from this list is dropped by reading the list again.
        viewModel.detailState.observe(viewLifecycleOwner) { result: LoadResult<*>? ->
            if (result?.status == OperationState.DELETING_SUCCESS) viewModel.load()
        }
        // Coming back from the other reminder screens, the list is read again so that added,
        // edited and deleted reminders show.
        if (viewModel.listState.value != null) viewModel.load()
    }
}

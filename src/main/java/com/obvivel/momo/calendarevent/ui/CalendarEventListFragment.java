/*
 * Holds the calendar activity from onAttach to onDetach and hands it to the adapter as the host
 * for row taps. Each onResume sets the title and, if the activity has a wearer, queries that
 * wearer's CalendarEvent rows by date, earliest first. showEvents fills the adapter and shows the
 * empty text when no row came back. A result that arrives after the view is gone is dropped.
 */
package com.obvivel.momo.calendarevent.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.obvivel.momo.R;
import com.obvivel.momo.calendarevent.CalendarEventActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

import unnamed.MultiActionClickListener;

/**
 * The watch's calendar events, first screen of the calendar. A row opens it for editing; the add
 * button opens a new one (MultiActionClickListener kind 4).
 */
public final class CalendarEventListFragment extends Fragment {
    /** The calendar screen, while this list is attached to it. */
    public CalendarEventActivity activity;
    public CalendarEventAdapter adapter;
    public TextView emptyText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be CalendarEventActivity; any other activity fails here on
        // attach.
        activity = (CalendarEventActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_event_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CalendarEventAdapter(activity);
        RecyclerView recyclerView = view.findViewById(R.id.calendar_events_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        emptyText = view.findViewById(R.id.calendar_empty_text);
        view.findViewById(R.id.button_add_calendar_event).setOnClickListener(new MultiActionClickListener(this, 4));
    }

    /** The list is read again each time it shows, so events saved on the edit screen appear. */
    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarTitle(getString(R.string.settings_calendar_title));
        ParseObject wearer = activity.getWearer();
        // Without a wearer nothing is queried, and the rows from the last load stay as they were.
        if (wearer == null) {
            return;
        }
        ParseQuery.getQuery("CalendarEvent").whereEqualTo("watch", wearer).orderByAscending("date")
                .findInBackground((events, e) -> showEvents(events, e));
    }

    public void showEvents(List<ParseObject> events, Exception e) {
        View view = getView();
        // getView is null once the view is destroyed, so a late result has nowhere to show.
        if (view == null) {
            return;
        }
        // After an error the old rows and the empty text stay as they were.
        if (e != null) {
            Snackbar.make(view, R.string.calendar_event_error_loading, Snackbar.LENGTH_LONG).show();
            return;
        }
        adapter.setEvents(events);
        // For example, zero events shows the empty text, and one or more hides it.
        emptyText.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

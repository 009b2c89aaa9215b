/*
 * Keeps its own copy of the events passed to setEvents and binds each row's name and date, sending
 * taps to the host given at construction. setEvents replaces the whole list and redraws every row,
 * so later changes to the caller's list reach the rows only through another setEvents.
 */
package com.obvivel.momo.calendarevent.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;
import com.obvivel.momo.interfaces.CalendarEventHost;
import com.parse.ParseObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Rows of the calendar list: an event's name and its date; a tap opens it on the edit screen. */
public final class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventAdapter.EventViewHolder> {
    public final CalendarEventHost host;
    public final List<ParseObject> events = new ArrayList<>();

    public CalendarEventAdapter(CalendarEventHost host) {
        this.host = host;
    }

    public void setEvents(List<ParseObject> list) {
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        ParseObject event = events.get(position);
        holder.name.setText(event.getString("name"));
        Date date = event.getDate("date");
        // A missing date leaves the row blank; otherwise the date uses the medium style and the
        // time the short style of the default locale.
        holder.date.setText(date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date));
        // The listener is set again on each bind, so a reused row reports the event it now shows,
        // not the one it first held.
        holder.itemView.setOnClickListener(v -> host.onEventSelected(event));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;

        public EventViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_calendar_event_name);
            date = itemView.findViewById(R.id.text_calendar_event_date);
        }
    }
}

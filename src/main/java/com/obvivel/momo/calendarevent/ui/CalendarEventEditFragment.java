/*
 * Fills the name field and the date and time pickers from the host's event, starting at the
 * current time when the event has no date. save builds a date from the pickers with seconds and
 * milliseconds at zero, writes the name and the date into that same ParseObject, links it to the
 * host's wearer if it has no watch yet, and saves it in the background. Because the edits go
 * straight into the host's object, they stay in it even when the save fails.
 */
package com.obvivel.momo.calendarevent.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;
import com.obvivel.momo.interfaces.CalendarEventHost;
import com.parse.ParseObject;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Creates or edits the calendar's event (CalendarEventHost.getEvent): its name and its date and
 * time. Saving stores it for the watch and goes back to the list.
 */
public final class CalendarEventEditFragment extends Fragment {
    public TextInputLayout nameLayout;
    public DatePicker datePicker;
    public TimePicker timePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_event_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CalendarEventHost host = (CalendarEventHost) requireActivity();
        ParseObject event = host.getEvent();
        nameLayout = view.findViewById(R.id.til_calendar_event_name);
        datePicker = view.findViewById(R.id.calendar_event_date_picker);
        timePicker = view.findViewById(R.id.calendar_event_time_picker);
        timePicker.setIs24HourView(true);
        // A new event, or one with no date, opens at the current date and time, since the calendar
        // moves only when a date exists.
        Calendar calendar = Calendar.getInstance();
        Date date = event == null ? null : event.getDate("date");
        if (date != null) {
            calendar.setTime(date);
            host.setToolbarTitle(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date));
        } else {
            host.setToolbarTitle(getString(R.string.settings_calendar_title));
        }
        if (event != null && event.getString("name") != null) {
            nameLayout.getEditText().setText(event.getString("name"));
        }
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        view.findViewById(R.id.button_save_calendar_event).setOnClickListener(v -> save());
    }

    /** A name is needed; the event is saved with the watch, then the list shows again. */
    public void save() {
        CalendarEventHost host = (CalendarEventHost) requireActivity();
        ParseObject event = host.getEvent();
        // Trimming makes a name of only spaces count as empty.
        String name = String.valueOf(nameLayout.getEditText().getText()).trim();
        // Without an event there is nothing to write to, so the tap does nothing and shows no
        // error.
        if (event == null) {
            return;
        }
        if (name.isEmpty()) {
            nameLayout.setError(getString(R.string.calendar_event_error_name));
            return;
        }
        nameLayout.setError(null);
        Calendar calendar = Calendar.getInstance();
        // Seconds are set to 0 here and milliseconds on the next line, so the stored time is
        // exactly the picked minute; 14:30 becomes 14:30:00.000.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        event.put("name", name);
        event.put("date", calendar.getTime());
        // An existing watch link is kept, and no link is made when the host has no wearer.
        if (!event.has("watch") && host.getWearer() != null) {
            event.put("watch", host.getWearer());
        }
        event.saveInBackground(e -> {
            // The save can finish after the fragment is detached, when requireView would throw, so
            // the result is then dropped.
            if (!isAdded()) {
                return;
            }
            if (e != null) {
                Snackbar.make(requireView(), R.string.calendar_event_error_saving, Snackbar.LENGTH_LONG).show();
            } else {
                host.popBackStack();
            }
        });
    }
}

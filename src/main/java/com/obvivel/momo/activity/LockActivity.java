/*
 * Shows a wearer's silence time ranges in a list and lets the user add new ones by picking a start
 * time and then an end time. On each resume it reads the "objectId" extra and fetches that Wearer
 * record in the background. It then queries the wearer's SilenceTime records, sorted by start
 * time, and passes them to the adapter. A two-child ViewSwitcher flips between an empty-state
 * layout and the list. Adding a range runs two time pickers in sequence; they share the startTime
 * field and one Calendar, and the second picker builds the new record.
 */
package com.obvivel.momo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.obvivel.momo.R;
import com.obvivel.momo.b.SilenceTimeAdapter;
import com.obvivel.momo.utils.RequestItemDecoration;
import com.obvivel.momo.utils.FeedbackHelper;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LockActivity extends AppCompatActivity {

    private final String tag = getClass().getSimpleName();

    /**
     * Holds two children, the empty-state layout and the RecyclerView; code checks getNextView()
     * before showNext() so it switches to a target view rather than toggling blindly.
     */
    private ViewSwitcher viewSwitcher;
    private CoordinatorLayout coordinatorLayout;
    private SilenceTimeAdapter silenceTimeAdapter;
    private ParseObject wearer;
    /**
     * Written by the first picker and read when the end picker completes; always HH:mm text.
     */
    private String startTime = "08:00";
    /**
     * 24-hour pattern with a fixed locale, so 1:05 pm is always stored as "13:05" whatever the
     * device locale.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Callback of the end picker. The Calendar is the same instance the start step used, so only
     * hour and minute change before formatting the end time. The new record is marked active,
     * linked to the wearer and handed to the adapter.
     */
    private void saveSilenceTime(Calendar calendar, TimePickerDialog view2, int hour, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        ParseObject silenceTime = ParseObject.create("SilenceTime");
        silenceTime.put("startTime", startTime);
        silenceTime.put("endTime", timeFormat.format(calendar.getTime()));
        silenceTime.put("active", true);
        silenceTime.put("watch", wearer);
        silenceTimeAdapter.addSilenceTime(silenceTime);
        // Only switch when the list is the hidden child; if it is already showing, calling
        // showNext would flip back to the empty layout.
        if (R.id.silence_time_recycler_view == viewSwitcher.getNextView().getId()) {
            viewSwitcher.showNext();
        }
        // The prompt is considered only when more than 20 minutes (1000*60*20 = 1,200,000 ms) have
        // passed since lastTKQ; for example, 25 minutes elapsed qualifies and 10 does not.
        if (null != wearer && wearer.has("lastTKQ")) {
            Calendar today = Calendar.getInstance();
            long time = today.getTimeInMillis() - wearer.getDate("lastTKQ").getTime();
            if (time > 1000 * 60 * 20) {
                FeedbackHelper.feedbackPrompt.maybeShow(this, coordinatorLayout);
            }
        }
    }

    /**
     * Stores the chosen start, then opens the end picker preset to one hour later in 24-hour mode,
     * e.g. 21:30 gives a default of 22:30.
     */
    private void onStartTimePicked(Calendar calendar, TimePickerDialog view1, int hour, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        startTime = timeFormat.format(calendar.getTime());
        TimePickerDialog tpd2 = TimePickerDialog.newInstance((view, hourOfDay, minute1, second1) -> saveSilenceTime(calendar, view, hourOfDay, minute1, second1), calendar.get(Calendar.HOUR_OF_DAY) + 1, calendar.get(Calendar.MINUTE), true);
        tpd2.setTitle(getString(R.string.time_picker_end_title));
        tpd2.show(getSupportFragmentManager(), "timePicker2");
    }

    /**
     * Final step of the load chain and the only place the progress dialog is closed once the
     * wearer fetch has succeeded.
     */
    private void onSilenceTimesLoaded(ProgressDialog progressDialog, List silenceTimes, ParseException e) {
        progressDialog.dismiss();
        if (null != e) {
            showSnackbar(getString(R.string.snackbar_error_loading_lock));
            Log.e(tag, e.getMessage());
        } else {
            // When there is no error the list is assumed non-null; an empty result shows the
            // empty-state layout instead of the list.
            if (silenceTimes.isEmpty()) {
                if (R.id.layout_no_silence_time == viewSwitcher.getNextView().getId()) {
                    viewSwitcher.showNext();
                }
            } else {
                if (R.id.silence_time_recycler_view == viewSwitcher.getNextView().getId()) {
                    viewSwitcher.showNext();
                }
                silenceTimeAdapter.setSilenceTimes(silenceTimes);
            }
        }
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    private void onAddClicked(View view) {
        // Caps a wearer at four ranges; the count comes from the adapter's current items.
        if (silenceTimeAdapter.getItemCount() >= 4) {
            showSnackbar(getString(R.string.snackbar_too_many_lock_times));
        } else {
            Calendar calendar2 = Calendar.getInstance();
            // The start picker opens preset to 10:10 in 24-hour mode.
            TimePickerDialog tpd1 = TimePickerDialog.newInstance((view1, hour, minute, second) -> onStartTimePicked(calendar2, view1, hour, minute, second), 10, 10, true);
            tpd1.setTitle(getString(R.string.time_picker_start_title));
            tpd1.show(getSupportFragmentManager(), "timePicker1");
        }
    }

    /**
     * On failure this dismisses the dialog itself; on success the dialog stays up until
     * onSilenceTimesLoaded runs.
     */
    private void onWearerFetched(ProgressDialog progressDialog, ParseObject wearer, ParseException e) {
        if (null != e || null == wearer) {
            progressDialog.dismiss();
            if (null != e) {
                Log.e(tag, e.getMessage());
            }
            showSnackbar(getString(R.string.snackbar_error_loading_lock));
        } else {
            ParseQuery<ParseObject> silenceTimeQuery = ParseQuery.getQuery("SilenceTime");
            silenceTimeQuery.whereEqualTo("watch", this.wearer);
            // Sorting by the zero-padded HH:mm string gives chronological order, e.g. "08:00"
            // before "13:30".
            silenceTimeQuery.orderByAscending("startTime");
            silenceTimeQuery.findInBackground((silenceTimes, e1) -> onSilenceTimesLoaded(progressDialog, silenceTimes, e1));
        }
    }

    /**
     * The text is parsed as HTML, so string resources can carry simple markup.
     */
    public void showSnackbar(String snackBarText) {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout,
                Html.fromHtml(snackBarText),
                Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A null action bar would throw here; it is logged instead of crashing the screen.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
        } catch (NullPointerException e) {
            Log.e(tag, e.getMessage());
        }

        coordinatorLayout = findViewById(R.id.coordinator);
        viewSwitcher = findViewById(R.id.view_switcher);
        RecyclerView recyclerView = findViewById(R.id.silence_time_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RequestItemDecoration(this, null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        silenceTimeAdapter = new SilenceTimeAdapter(new ArrayList<>(), this, recyclerView);
        recyclerView.setAdapter(silenceTimeAdapter);
        FloatingActionButton addSilenceTime = findViewById(R.id.button_add_silence_time);
        addSilenceTime.setOnClickListener(this::onAddClicked);
    }

    @Override
    protected void onPause() {
        silenceTimeAdapter.release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a wearer id there is nothing to load, so the screen closes. Each resume
        // refetches and shows a new progress dialog.
        if (!getIntent().hasExtra("objectId")) {
            finish();
            return;
        }
        wearer = ParseObject.createWithoutData("Wearer", getIntent().getStringExtra("objectId"));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_loading_lock));
        progressDialog.show();
        wearer.fetchInBackground((wearer1, e) -> onWearerFetched(progressDialog, wearer1, e));
    }
}

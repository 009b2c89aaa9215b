/*
 * Lists, edits and stores the Alarm objects that point at one Wearer. The adapter's alarms list is
 * the state shared by loading, adding and saving. onCreate needs the objectId extra; it then wires
 * the toolbar, the insets and the list, and starts a background query whose results are appended
 * to that list. The add button appends a new alarm and sets the adapter's changed flag. onPause
 * saves the whole list when either the changed or the enabled flag is set, then clears both flags.
 */
package com.obvivel.momo.alarms;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityAlarmsBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Calendar;
import java.util.Locale;

import unnamed.ActionDispatcher;
import unnamed.ActivityInjector;
import unnamed.Host;

/**
 * The alarms of the watch in the "objectId" extra: added, timed, named, set to days of the week,
 * turned on or off and deleted. Edits are saved when the screen is left.
 */
public final class AlarmsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock and read without it; volatile makes the fully built manager
     * visible to other threads in the double-checked lookup below.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public ActivityAlarmsBinding binding;
    public int baseFabMargin;
    public Host adapter;
    public ParseObject wearer;

    public AlarmsActivity() {
        // The injector is registered in the constructor so it runs when the context becomes
        // available during super.onCreate, before any field is used.
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked test skips the lock once the manager exists; the second test inside the
        // lock keeps two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models of this activity can be built
        // and the default factory is used otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // The holder is set before the objectId check, so onDestroy can clear it even when the
        // screen finishes at once.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        String objectId = getIntent().getStringExtra("objectId");
        // Without a watch id there is nothing to load or save, so the screen closes before any
        // view is set.
        if (objectId == null) {
            finish();
            return;
        }
        this.binding = ActivityAlarmsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The add button keeps its own margin above the navigation bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.binding.fab.getLayoutParams();
        // This is read before any inset pass changes params, so it keeps the layout's own margin
        // as a base.
        this.baseFabMargin = params.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootView, new ActionDispatcher(2, this, params));
        this.adapter = new Host(this, this.binding.recyclerView);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.fab.setOnClickListener(v -> addAlarm());

        // The pointer holds only the id, which is enough to match the watch field of the Alarm
        // rows and to set it on new alarms without fetching the Wearer.
        this.wearer = ParseObject.createWithoutData("Wearer", objectId);
        ParseQuery.getQuery("Alarm").whereEqualTo("watch", this.wearer).findInBackground((alarms, e) -> {
            // The query can return after the screen is closing, and then the adapter is left alone
            // and no toast is shown.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (e != null) {
                showToast(getString(R.string.toast_error_loading_momo));
                finish();
                return;
            }
            // Loaded rows are appended after any alarm added with the button before the load
            // finished.
            this.adapter.alarms.addAll(alarms);
            this.adapter.notifyDataSetChanged();
        });
    }

    /** A new alarm rings at the current time, every day off, until it is edited. */
    private void addAlarm() {
        Calendar now = Calendar.getInstance();
        ParseObject alarm = ParseObject.create("Alarm");
        alarm.put("watch", this.wearer);
        // Locale.US keeps ASCII digits, and zero padding gives five characters; at 7:05 in the
        // morning this stores 07:05.
        alarm.put("time", String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        alarm.put("daysOfWeek", "0000000");
        alarm.put("active", true);
        this.adapter.alarms.add(alarm);
        // Without this flag a new alarm that is never edited would not be saved in onPause.
        this.adapter.changed = true;
        // The new row's index is the old size; for example, with three alarms loaded it is 3.
        this.adapter.selectedPosition = this.adapter.alarms.size() - 1;
        this.adapter.notifyItemInserted(this.adapter.selectedPosition);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Host adapter = this.adapter;
        // Both flags are cleared before the save starts, so a later pause with no new edits does
        // not save again, even if this save fails.
        if (adapter != null && (adapter.changed || adapter.enabled)) {
            adapter.changed = false;
            adapter.enabled = false;
            // Every alarm in the list is saved, unchanged ones included; a failure only shows a
            // toast.
            ParseObject.saveAllInBackground(adapter.alarms, e -> {
                if (e != null) {
                    showToast(getString(R.string.alarms_error_saving));
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.savedStateHandleHolder.clear();
    }
}

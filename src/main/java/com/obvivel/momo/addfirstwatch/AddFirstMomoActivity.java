/*
 * Runs the add-first-watch screens in one activity that owns their shared state: the add-watch and
 * SIM view models are scoped to it, so the fragments that use activityViewModels get the same
 * instances. onCreate inflates the layout, ties window insets to the logo's margin, feeds five
 * view model streams to AddFirstMomoObserver cases 0 to 4, starts the country lookup and registers
 * the first-interaction receiver. onDestroy unregisters that receiver and clears the saved-state
 * holder.
 */
package com.obvivel.momo.addfirstwatch;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.obvivel.momo.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Reflection;

import unnamed.ActionDispatcher;
import unnamed.ActivityBinding;
import unnamed.ActivityInjector;
import unnamed.AddFirstMomoObserver;
import unnamed.AddWatchViewModel;
import unnamed.BroadcastDispatcher;
import unnamed.DispatchingWrapper;
import unnamed.SimSubscriptionViewModel;

/**
 * Hosts the add-first-watch flow (nav_add_first_watch): the progress image follows the view
 * model's step, and the user's location, country and current wearer are handed on as they load.
 */
public final class AddFirstMomoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int STABILITY = 0;
    /** Broadcast sent when the watch reports its first interaction. */
    public static final String ACTION_FIRST_INTERACTION = "com.obvivel.momo.FIRST_INTERACTION";

    /**
     * Built at most once under componentLock with the double-checked test below. volatile makes a
     * manager written by one thread fully visible to another thread that skips the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public ActivityBinding binding;
    public int baseTopMargin;
    /**
     * Each lazy builds its view model on the first getValue(), not in the constructor. It goes
     * through this activity's ViewModelStore and the Hilt-wrapped factory, so the view model
     * outlives configuration changes.
     */
    public final ViewModelLazy viewModel;
    public final ViewModelLazy simViewModel;
    /**
     * Registered in onCreate and unregistered in onDestroy, one pairing per activity instance.
     */
    public final BroadcastDispatcher firstInteractionReceiver = new BroadcastDispatcher(this, 1);

    public AddFirstMomoActivity() {
        // The listener fires during super.onCreate, when the activity's context becomes available,
        // so injection is done before the rest of onCreate runs.
        addOnContextAvailableListener(new ActivityInjector(this, 1));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddWatchViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.simViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SimSubscriptionViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    public final ActivityComponentManager componentManager() {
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
        // Hilt's factory wraps the default one, so view models Hilt knows are built with their
        // injected dependencies and the others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final AddWatchViewModel getViewModel() {
        return (AddWatchViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder comes from the activity component after super.onCreate. An invalid one is
        // given this activity's default creation extras before the first view model is requested
        // below.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        this.binding = ActivityBinding.inflateAddFirstMomo(getLayoutInflater());
        setContentView(this.binding.root);

        // The logo's own top margin is kept apart, so each insets pass adds the bars to it afresh.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.binding.logo.getLayoutParams();
        this.baseTopMargin = params.topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new ActionDispatcher(0, params, this));

        AddWatchViewModel viewModel = getViewModel();
        // Each observer is tied to this activity's lifecycle, so it receives the current value
        // when started and is removed on destroy.
        viewModel.getProgressStep().observe(this, new DispatchingWrapper(new AddFirstMomoObserver(this, 0), 0));
        viewModel.accountStatus.observe(this, new DispatchingWrapper(new AddFirstMomoObserver(this, 1), 0));
        viewModel.bluetoothState.observe(this, new DispatchingWrapper(new AddFirstMomoObserver(this, 2), 0));
        viewModel.locationState.observe(this, new DispatchingWrapper(new AddFirstMomoObserver(this, 3), 0));
        viewModel.getWearerState().observe(this, new DispatchingWrapper(new AddFirstMomoObserver(this, 4), 0));
        viewModel.fetchCountry(this);

        // Not exported, so only broadcasts from this app reach firstInteractionReceiver;
        // ContextCompat applies the flag in the way the running Android version expects.
        ContextCompat.registerReceiver(this, this.firstInteractionReceiver,
                new IntentFilter(ACTION_FIRST_INTERACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate; the holder
        // is cleared only after super.onDestroy has finished.
        unregisterReceiver(this.firstInteractionReceiver);
        super.onDestroy();
        this.savedStateHandleHolder.clear();
    }
}

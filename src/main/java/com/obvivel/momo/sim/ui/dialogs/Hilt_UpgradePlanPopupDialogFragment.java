/*
 * Gives the plan-upgrade popup a context and layout inflater that carry an injection component. A
 * lock guards the lazy creation of the component manager, and a single wrapper around the host
 * context, made on first need, is reused from then on. The attach path checks that the host
 * activity has not changed and then runs a one-time injection step that both onAttach overloads
 * share through one flag.
 */
package com.obvivel.momo.sim.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.SimFragmentInjector;

/**
 * Hilt base of UpgradePlanPopupDialogFragment, written by hand like the other Hilt_* bases. The onAttach casts
 * require that subclass.
 */
public abstract class Hilt_UpgradePlanPopupDialogFragment extends DialogFragment
      implements GeneratedComponentManager<Object> {

    /**
     * It stays null until generatedComponent is first called, and volatile makes the unlocked null
     * check safe to read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper viewComponentManager;

    public boolean hasContext = false;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // It is null only while no host is attached and hasContext is false.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentContext();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = viewComponentManager;
        // A retained fragment that is re-attached to a new activity fails here, because it would
        // otherwise keep the old activity's wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag is shared by both overloads, so a call that passes through both of them still
        // runs the block only once.
        if (!injected) {
            injected = true;
            SimFragmentInjector component = (SimFragmentInjector) generatedComponent();
            UpgradePlanPopupDialogFragment fragment = (UpgradePlanPopupDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built only the first time, which keeps getContext returning the same
        // object across later calls.
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            SimFragmentInjector component = (SimFragmentInjector) generatedComponent();
            UpgradePlanPopupDialogFragment fragment = (UpgradePlanPopupDialogFragment) this;
            component.getClass();
        }
    }
}

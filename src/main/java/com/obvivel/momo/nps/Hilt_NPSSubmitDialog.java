/*
 * Hilt base for the NPS submit dialog, with the same context-wrapper and lazy-component handling
 * as the NPS dialog base but no injected fields. Each onAttach overload builds the context
 * wrapper, then on the first attach fetches the component and casts it and this fragment to their
 * expected types, so a mismatch throws at attach time. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, and generatedComponent creates its manager once under a lock.
 */
package com.obvivel.momo.nps;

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

import unnamed.NPSSubmitDialogComponent;

public abstract class Hilt_NPSSubmitDialog extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built when first needed and reused; its activity is
     * compared on re-attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the fix-disabled flag; when it is true, getContext returns the wrapper even with no
     * host context.
     */
    public boolean contextWrapped = false;
    /**
     * Volatile so that the unlocked first check in generatedComponent is sound.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = (Object)(new Object());
    /**
     * Makes the component check run only once across both attach overloads.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching; a fragment moved to a new activity fails it.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and the dialog type are checked.
            NPSSubmitDialogComponent component = (NPSSubmitDialogComponent)this.generatedComponent();
            ((NPSSubmitDialog)this).getClass();
            component.getClass();
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // Second check under componentLock, so concurrent callers share one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        Object component = this.componentManager.generatedComponent();
        return component;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix is enabled.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the dialog see a context that carries this fragment's component.
        LayoutInflater wrappedInflater = inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
        return wrappedInflater;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Both values come from the host context once, on the first call made while the
            // wrapper is null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The flag is set before the component is fetched, so if both overloads run during one
        // attach the fetch happens once.
        if (!this.injected) {
            this.injected = true;
            NPSSubmitDialogComponent component = (NPSSubmitDialogComponent)this.generatedComponent();
            ((NPSSubmitDialog)this).getClass();
            component.getClass();
        }

    }
}

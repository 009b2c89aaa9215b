/*
 * Provides Dagger Hilt wiring for a fragment: attaching wraps the host context in a wrapper bound
 * to this fragment and then fetches the fragment component once, through a
 * FragmentComponentManager created when it is first needed. That wrapper backs getContext and the
 * layout inflater, and the component backs the default ViewModel factory. For this screen,
 * injection assigns no fields.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.EnterImeiFragmentInjector;

public abstract class Hilt_EnterImeiFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before the lookup, so a repeat attach, or a lookup that throws, does not inject again.
     */
    public boolean injected;

    public Hilt_EnterImeiFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Works only while the wrapper is null; after the first build it returns at once, so both
     * onAttach overloads and getContext share one wrapper.
     */
    public final void initialize() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, return null unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // Here the host context exists or the fix is off, so the wrapper is built if needed and
        // returned in place of the raw context.
        initialize();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initialize();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning onto a wrapper bound to this fragment means inflated views see that wrapper as
        // their context.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach, it must lead to this activity; otherwise
        // checkState throws.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initialize();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            EnterImeiFragmentInjector injector = (EnterImeiFragmentInjector) generatedComponent();
            EnterImeiFragment fragment = (EnterImeiFragment) this;
            // Nothing to inject; only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Only one manager is ever created: the volatile read skips the lock once the field is
        // set, and the inner check handles a race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}

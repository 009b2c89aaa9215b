/*
 * Base for HeyMomoHistoryFragment that ties it to a Hilt fragment component and makes the fragment
 * report a wrapped context. The first attach builds the context wrapper through
 * initComponentContext. Then, guarded by injected, it fetches the component and casts it to
 * HistoryFragmentComponent. getContext returns the same wrapper, inflaters are cloned around a
 * wrapper of their own, and view models are created through Hilt's fragment factory layered on the
 * default one. generatedComponent creates the shared FragmentComponentManager on first use with
 * double-checked locking.
 */
package com.obvivel.momo.heymomohistory.ui;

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

import unnamed.HistoryFragmentComponent;

public abstract class Hilt_HeyMomoHistoryFragment extends Fragment
      implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock first; volatile makes a manager assigned inside the synchronized block
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper viewComponentManager;

    public boolean hasContext = false;

    /**
     * Runs at most once per instance: later calls find viewComponentManager already set and leave
     * both it and hasContext unchanged.
     */
    public final void initComponentContext() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null only when the base context is missing and hasContext is false; otherwise
        // the wrapper is built if needed and returned, even after detach.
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
        // With no wrapper yet the check passes; otherwise the wrapper's activity must be the one
        // now attaching, or an IllegalStateException carries the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            HistoryFragmentComponent component = (HistoryFragmentComponent) generatedComponent();
            HeyMomoHistoryFragment fragment = (HeyMomoHistoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Set before the component is fetched, so a second onAttach skips this block.
        if (!injected) {
            injected = true;
            HistoryFragmentComponent component = (HistoryFragmentComponent) generatedComponent();
            HeyMomoHistoryFragment fragment = (HeyMomoHistoryFragment) this;
            component.getClass();
        }
    }
}

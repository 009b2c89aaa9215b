/*
 * Connects HeyMomoFactsFragment to a Hilt fragment component and swaps the host's context for a
 * wrapped one. On attach, initComponentContext wraps the host context once. The injected flag
 * makes the component lookup and the cast to FactsFragmentComponent happen only on the first
 * attach. getContext returns that wrapper, onGetLayoutInflater clones the inflater around another
 * wrapper, and getDefaultViewModelProviderFactory hands view-model creation to Hilt's fragment
 * factory, layered over the framework default. The component manager is created lazily under
 * componentLock and then shared by every later call.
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

import unnamed.FactsFragmentComponent;

public abstract class Hilt_HeyMomoFactsFragment extends Fragment
      implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in generatedComponent never sees a half-built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Built once by initComponentContext from the context present at that moment and reused
     * afterwards; onAttach(Activity) also compares the new activity against it.
     */
    public ContextWrapper viewComponentManager;

    /**
     * Holds whether FragmentGetContextFix is disabled for the wrapped context; getContext reads it
     * once the base context is gone.
     */
    public boolean hasContext = false;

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
        // Example: after detach super.getContext() is null, so with hasContext false the caller
        // gets null, while with it true the cached wrapper is still returned.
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
        // Re-attaching is allowed only to the activity the existing wrapper already points at; a
        // different activity fails the check with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            FactsFragmentComponent component = (FactsFragmentComponent) generatedComponent();
            HeyMomoFactsFragment fragment = (HeyMomoFactsFragment) this;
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
        if (!injected) {
            injected = true;
            FactsFragmentComponent component = (FactsFragmentComponent) generatedComponent();
            HeyMomoFactsFragment fragment = (HeyMomoFactsFragment) this;
            component.getClass();
        }
    }
}

package com.obvivel.momo.heymomohistory.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import unnamed.ContextUtils;
import unnamed.CheckUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.MenuFragmentComponent;
import unnamed.ViewModelFactory;

/**
 * Base for HeyMomoMenuFragment. The onAttach casts require the subclass to be exactly that type.
 */
public abstract class Hilt_HeyMomoMenuFragment extends Fragment
      implements GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public FragmentContextWrapper viewComponentManager;

    public boolean hasContext = false;

    /**
     * The wrapper is built lazily and once. hasContext reflects the base context present at that
     * moment.
     */
    public final void initComponentContext() {
        if (viewComponentManager == null) {
            viewComponentManager = new FragmentContextWrapper(super.getContext(), this);
            hasContext = ContextUtils.hasContext(super.getContext());
        }
    }

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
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
        // Before attach, and with no recorded context, null is returned so callers see the usual
        // detached state.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentContext();
        return viewComponentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = viewComponentManager;
        // Fails when a later attach brings a different activity than the one the existing wrapper
        // belongs to.
        CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Set before the lookup so a repeated or nested onAttach call skips it.
        if (!injected) {
            injected = true;
            MenuFragmentComponent component = (MenuFragmentComponent) generatedComponent();
            HeyMomoMenuFragment fragment = (HeyMomoMenuFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper, so inflated views resolve the fragment's context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            MenuFragmentComponent component = (MenuFragmentComponent) generatedComponent();
            HeyMomoMenuFragment fragment = (HeyMomoMenuFragment) this;
            component.getClass();
        }
    }
}

/*
 * Hooks HeyMomoMenuFragment into a Hilt fragment component and replaces the fragment's context
 * with a wrapper. Both onAttach overloads wrap the host context through initComponentContext. On
 * the first attach only, they also obtain the component and cast it to MenuFragmentComponent.
 * Callers of getContext receive the wrapper, inflaters are cloned around a fresh wrapper, and the
 * default view-model factory delegates to Hilt's fragment factory. One FragmentComponentManager
 * per fragment is made lazily under componentLock.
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

import unnamed.MenuFragmentComponent;

public abstract class Hilt_HeyMomoMenuFragment extends Fragment
      implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call; the volatile write lets later calls skip the
     * lock once it is set.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper viewComponentManager;

    /**
     * Filled in alongside the wrapper from FragmentGetContextFix, and read only by getContext when
     * the base context is null.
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
        // Example: called before attach, with the flag still at its initial false, both conditions
        // hold and null is returned without building a wrapper.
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
        // Guards against reattaching to another activity: the existing wrapper's activity must
        // equal the argument, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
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
        // Wrapping the inflater's own context means views it inflates see the fragment-scoped
        // wrapper rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

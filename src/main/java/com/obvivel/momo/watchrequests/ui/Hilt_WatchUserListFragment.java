/*
 * Gives a fragment subclass a lazily created injection component and a wrapped context. Both
 * onAttach overloads first create the context wrapper from the attached context, then fetch the
 * component once, guarded by a shared flag. getContext returns that wrapper instead of the raw
 * context, and onGetLayoutInflater clones the inflater into a wrapper so that inflated views also
 * see it. The Activity overload additionally rejects reattachment to a different activity.
 */
package com.obvivel.momo.watchrequests.ui;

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

import unnamed.WatchUserListComponent;

public abstract class Hilt_WatchUserListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the old wrapper even after the fragment's own context
     * has become null.
     */
    public boolean hasBaseContext = false;

    public Hilt_WatchUserListFragment() {
    }

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as in the activity: the volatile read avoids the lock once
        // the manager exists.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null; with hasBaseContext false this returns null,
        // and with it true the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only on the first call and needs super.getContext() to be non-null then,
     * which holds when it is called from onAttach after super.onAttach.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet or when the wrapper's activity is this one; otherwise
        // checkState throws.
        final boolean errPrinter = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                errPrinter,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initContextWrapper();
        // The flag is shared with the Context overload, so the component is fetched only once even
        // if both overloads run.
        if (!injected) {
            injected = true;
            WatchUserListComponent component = (WatchUserListComponent) generatedComponent();
            WatchUserListFragment fragment = (WatchUserListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater =
            super.onGetLayoutInflater(savedInstanceState);

        // Cloning keeps the base inflater's settings while making the wrapper the context of every
        // view it inflates.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The Fragment superclass may call onAttach(Activity) from within super.onAttach(context),
        // in which case that overload has already set the flag and this block is skipped.
        if (!injected) {
            injected = true;
            WatchUserListComponent component = (WatchUserListComponent) generatedComponent();
            WatchUserListFragment fragment = (WatchUserListFragment) this;
        }
    }
}

package com.obvivel.momo.watchrequests.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m;

import unnamed.GeneratedComponentHolder;
import unnamed.FragmentComponentManager;
import unnamed.ViewModelFactory;
import unnamed.WatchUserListComponent;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentContextWrapper;
import unnamed.ContextUtils;
import unnamed.CheckUtils;

/**
 * This base class gives the fragment its component and its wrapped context.
 */
public abstract class Hilt_WatchUserListFragment extends m implements GeneratedComponentHolder {
    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext = false;

    public Hilt_WatchUserListFragment() {
    }

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever
        // built.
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
        // This returns null only before attach, while there is no base context and hasBaseContext
        // is false. Otherwise the wrapper is returned, built on first use.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once. hasBaseContext records whether the context fix is disabled
        // for the base context.
        if (contextWrapper == null) {
            contextWrapper =
                new FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach or when the fragment is attached to the same
        // activity again. Attaching to a different activity fails it.
        final boolean errPrinter = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        CheckUtils.check(
                errPrinter,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initContextWrapper();
        // Both onAttach overloads can run, so this flag limits the component lookup to one time.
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

        // The clone makes views inflated by this fragment use the fragment's context wrapper.
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            WatchUserListComponent component = (WatchUserListComponent) generatedComponent();
            WatchUserListFragment fragment = (WatchUserListFragment) this;
        }
    }
}

/*
 * Hilt base for the error end-call fragment; its constructor passes
 * R.layout.fragment_error_end_call so Fragment inflates that layout. The first attach creates a
 * context wrapper around the host context and flips injected, whose guarded block only casts the
 * generated component and the fragment. The fragment component is made on demand inside a
 * synchronized double check. getContext returns the wrapper, the layout inflater is cloned onto a
 * Hilt wrapper, and the default view model factory is passed through Hilt's fragment factory.
 */
package com.obvivel.momo.videocall.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.R;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.ErrorEndCallFragmentComponent;

public abstract class Hilt_ErrorEndCallFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unsynchronized first check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext = null;
    /**
     * When the FragmentGetContextFix flag is true, getContext keeps returning the stored wrapper
     * after the base context turns null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ErrorEndCallFragment() {
        super(R.layout.fragment_error_end_call);
    }

    public final void initComponentContext() {
        // The wrapper is created once; later attaches reuse it rather than wrapping a new base
        // context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.GeneratedComponentHolder
    public final Object generatedComponent() {
        // The check is repeated inside the lock so two threads racing here still build only one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag off, such as before attach, the caller gets null
        // rather than a wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A retained fragment reattached to a new activity would keep a wrapper bound to the old
        // one, so checkState throws IllegalStateException in that case.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The injected flag limits this to the first attach, even though either onAttach overload
        // may run.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            ErrorEndCallFragmentComponent component = (ErrorEndCallFragmentComponent) generatedComponent();
            ErrorEndCallFragment fragment = (ErrorEndCallFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a Hilt wrapper gives views inflated through this inflater that wrapper as
        // their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            ErrorEndCallFragmentComponent component = (ErrorEndCallFragmentComponent) generatedComponent();
            ErrorEndCallFragment fragment = (ErrorEndCallFragment) this;
        }
    }
}

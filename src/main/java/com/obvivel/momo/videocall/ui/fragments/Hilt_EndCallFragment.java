/*
 * Hilt base for the end-of-call fragment, which inflates R.layout.fragment_end_call and links it
 * to a Hilt fragment component. Both onAttach overloads set up a context wrapper once and then
 * call inject. On its first run, inject takes the review prompt repository from the singleton
 * component's provider and stores it in the EndCallFragment subclass. The component manager is
 * built lazily with double-checked locking, and getContext, the inflater and the view model
 * factory are all routed through Hilt.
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

import unnamed.EndCallFragmentComponent;
import unnamed.AppComponent2;
import unnamed.ReviewPromptRepository;

public abstract class Hilt_EndCallFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext = null;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EndCallFragment() {
        super(R.layout.fragment_end_call);
    }

    public final void initComponentContext() {
        // A second call keeps the first wrapper, so the first base context seen is the one used.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.GeneratedComponentHolder
    public final Object generatedComponent() {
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
        // Returns null when there is no base context and the fix flag is false, as before attach.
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

    public final void inject() {
        // The flag makes injection happen once per instance even if both onAttach overloads run; a
        // later attach keeps the repository from the first one.
        if (!this.injected) {
            this.injected = true;
            // Casting throws ClassCastException if the component or this fragment is of another
            // type. The repository comes from the singleton scope, not the fragment scope.
            EndCallFragmentComponent component = (EndCallFragmentComponent) generatedComponent();
            ((EndCallFragment) this).reviewPromptRepository = (ReviewPromptRepository) ((AppComponent2) component).singletonComponent.reviewPromptRepository.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails with IllegalStateException when the fragment is attached again to a different
        // activity than its existing wrapper points to.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}

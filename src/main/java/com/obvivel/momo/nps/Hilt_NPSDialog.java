/*
 * Hilt base for the NPS dialog. It wraps the fragment's context and layout inflater in Hilt
 * context wrappers, lazily builds the fragment component, and injects the review prompt repository
 * into the NPSDialog subclass. Each onAttach overload first sets up the context wrapper and then
 * injects. The wrapper, the component manager and the injected flag are shared by both attach
 * paths and getContext, so repeat calls reuse one wrapper and one component.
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

import unnamed.AppComponent2;
import unnamed.NPSDialogComponent;
import unnamed.ReviewPromptRepository;

public abstract class Hilt_NPSDialog extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context and then reused; stays null until a call with a host
     * context creates it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the fix-disabled flag; when it is true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean contextWrapped = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully assigned
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = (Object)(new Object());
    /**
     * Set before injecting, so only the first attach injects.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A first attach with no wrapper passes; a re-attach to a different activity than the
        // wrapper's fails the check.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // Checked again under the lock so that two threads passing the first check create
                // only one manager.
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
        // With no host context and the fix enabled, null is returned instead of the old wrapper.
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
        // Views inflated here get a context wrapped for this fragment, tying them to its Hilt
        // component.
        LayoutInflater wrappedInflater = inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
        return wrappedInflater;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // The same component object must be both an NPSDialogComponent and an AppComponent2;
            // the repository comes from the provider on its singletonComponent field.
            NPSDialogComponent component = (NPSDialogComponent)this.generatedComponent();
            ((NPSDialog)this).reviewPromptRepository = (ReviewPromptRepository)((AppComponent2)component).singletonComponent.reviewPromptRepository.get();
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Same setup as the Activity overload without the re-attach check; the injected flag keeps
        // injection to one run if both overloads are called.
        super.onAttach(context);
        this.initContextWrapper();
        this.injectMembers();
    }
}

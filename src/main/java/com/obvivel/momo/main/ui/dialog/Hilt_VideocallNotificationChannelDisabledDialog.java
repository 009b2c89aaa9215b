/*
 * Provides dependency-injection plumbing for the videocall notification-channel dialog. On attach,
 * it wraps the host context through Hilt's FragmentComponentManager and, once per instance, gives
 * the dialog a new NotificationChannelChecker. The component holder is built lazily under a lock
 * and shared by both onAttach overloads. The context wrapper is created by whichever of
 * getContext, onAttach or ensureContextWrapper runs first. getContext and the layout inflater hand
 * out the wrapped context, so the fragment must be attached before they return anything useful.
 */
package com.obvivel.momo.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.obvivel.momo.pushnotifications.ui.NotificationChannelChecker;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.AppComponent2;
import unnamed.FragmentComponentEntryPoint;

public abstract class Hilt_VideocallNotificationChannelDisabledDialog extends DialogFragment implements GeneratedComponentManager<Object> {

    /** Context wrapper, created lazily on first use. */
    public ContextWrapper contextWrapper;

    /** {@code true} if the fragment's getContext() fix is disabled. */
    public boolean disableGetContextFix = false;

    /** The generated component holder, initialized on first use. */
    public volatile FragmentComponentManager componentManager;

    /** {@link Object} used to synchronize component holder initialization. */
    public final Object componentManagerLock = new Object();

    /** Flag to make sure we only inject once.*/
    public boolean injected = false;

    @Override public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // holder exists, and the second null test inside the lock stops two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final Context getContext() {
        // Before attach, super.getContext() is null, so unless the fix flag is disabled the method
        // returns null instead of building a wrapper around no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity fails here instead of silently keeping the old wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag stops the checker being replaced if attach runs again, and keeps the
        // two onAttach overloads from both doing the work when the framework calls each.
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            VideocallNotificationChannelDisabledDialog dialog = (VideocallNotificationChannelDisabledDialog) this;
            ((AppComponent2) entryPoint).getClass();
            dialog.notificationChannelChecker = new NotificationChannelChecker();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the fragment's wrapper means views inflated for the dialog see
        // the wrapped context, not the bare activity one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the fix flag; later calls keep both,
        // even if super.getContext() has since changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final void onAttach(Context context) {
        // Runs the same steps as the Activity overload, but without checking that the wrapper
        // matches the host activity.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            VideocallNotificationChannelDisabledDialog dialog = (VideocallNotificationChannelDisabledDialog) this;
            ((AppComponent2) entryPoint).getClass();
            dialog.notificationChannelChecker = new NotificationChannelChecker();
        }
    }
}

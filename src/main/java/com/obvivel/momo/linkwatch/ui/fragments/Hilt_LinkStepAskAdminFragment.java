/*
 * Binds LinkStepAskAdminFragment to Hilt without injecting any fields. Attaching wraps the host
 * context once and builds the fragment's component via a FragmentComponentManager that is itself
 * created lazily. The wrapper is then handed out by getContext and by the cloned layout inflater.
 * View models are produced by Hilt's factory wrapped around the fragment's default factory.
 */
package com.obvivel.momo.linkwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.LinkStepAskAdminComponent;

public abstract class Hilt_LinkStepAskAdminFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * Read without locking by generatedComponent, so volatile makes a newly stored manager visible
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking: after the first call no lock is taken, and the locked recheck keeps
   * racing threads from building two managers.
   */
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
    // Detached with the fix on, this answers null even though contextWrapper still holds the
    // wrapper from the last attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // checkState throws IllegalStateException when a wrapper left by an earlier attach belongs to
    // another activity than the one passed in.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Once set, injected stays true, so only the first attach builds the component.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      LinkStepAskAdminComponent injector = (LinkStepAskAdminComponent) generatedComponent();
      LinkStepAskAdminFragment fragment = (LinkStepAskAdminFragment) this;
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is sampled only here, on the first wrapper build.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a ContextWrapper tied to this fragment instead
    // of the plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the default one that super supplies, so that factory still
    // serves as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // Whichever overload runs first does the build; a later call finds injected set and skips it.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      LinkStepAskAdminComponent injector = (LinkStepAskAdminComponent) generatedComponent();
      LinkStepAskAdminFragment fragment = (LinkStepAskAdminFragment) this;
    }
  }
}

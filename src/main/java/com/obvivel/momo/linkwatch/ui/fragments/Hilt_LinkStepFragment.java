/*
 * Ties LinkStepFragment to Hilt. Each attach runs ensureContext, which wraps the host context the
 * first time only, and then builds the fragment's component once via a lazily created
 * FragmentComponentManager. No fields are injected. The kept wrapper backs getContext and the
 * cloned inflater, and view models go through Hilt's factory layered on the default.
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

import unnamed.LinkStepComponent;

public abstract class Hilt_LinkStepFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so the unlocked read in generatedComponent sees a manager stored by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The first null test avoids the lock once the manager exists, and the repeat test under
   * componentLock ensures a single manager even when threads race.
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
    // The wrapper survives detach, so this guard returns null for a detached fragment unless the
    // fix was reported disabled.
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
    // Reattaching to a different activity while an old wrapper exists makes checkState throw
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      LinkStepComponent injector = (LinkStepComponent) generatedComponent();
      LinkStepFragment fragment = (LinkStepFragment) this;
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // contextFixDisabled is set only together with the first wrapper.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone's context is a ContextWrapper tied to this fragment, so views inflated through it
    // see that wrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // injected is never cleared, so repeat attaches or both overloads do not rebuild the
    // component.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      LinkStepComponent injector = (LinkStepComponent) generatedComponent();
      LinkStepFragment fragment = (LinkStepFragment) this;
    }
  }
}

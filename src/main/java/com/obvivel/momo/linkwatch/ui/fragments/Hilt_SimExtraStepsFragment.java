/*
 * Binds SimExtraStepsFragment to Hilt, injecting no fields. Attaching wraps the host context once
 * and builds the fragment's component via a FragmentComponentManager created on first use. The
 * stored wrapper is what getContext returns and what the cloned layout inflater uses. View models
 * come from Hilt's factory layered over the default factory.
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

import unnamed.SimExtraStepsComponent;

public abstract class Hilt_SimExtraStepsFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * Kept volatile because generatedComponent tests it without holding componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Locking happens only while no manager exists, and the repeated null test under componentLock
   * guarantees that a single manager is built.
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
    // Detached and with the fix enabled, this returns null instead of the wrapper left over from
    // the previous attach.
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
    // If a previous attach left a wrapper for another activity, checkState throws
    // IllegalStateException here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      SimExtraStepsComponent injector = (SimExtraStepsComponent) generatedComponent();
      SimExtraStepsFragment fragment = (SimExtraStepsFragment) this;
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // contextFixDisabled is recorded only when the wrapper is first built.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The cloned inflater carries a ContextWrapper bound to this fragment, so inflated views get
    // that context.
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
    // injected is never reset, so only the first attach, through either overload, builds the
    // component.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      SimExtraStepsComponent injector = (SimExtraStepsComponent) generatedComponent();
      SimExtraStepsFragment fragment = (SimExtraStepsFragment) this;
    }
  }
}

/*
 * Attaches AddSIMFragment to Hilt. On attach it wraps the host context once and builds the
 * fragment's component through a lazily created FragmentComponentManager. From then on it serves
 * that wrapper from getContext and from the layout inflater. ensureContext reads
 * super.getContext(), so it only gives a useful wrapper once attach has begun. View models get
 * Hilt's factory layered over the fragment's default one, and no fields are set on the fragment.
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

import unnamed.AddSIMComponent;

public abstract class Hilt_AddSIMFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * generatedComponent reads this without holding the lock, so it is volatile to let a manager
   * built on one thread be seen by the others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking keeps this to one manager per fragment: the unlocked null test skips
   * the lock after the first call, and the second test under componentLock stops two racing
   * threads from each creating one.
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
    // contextWrapper is never cleared here, so once the fragment is detached this returns null
    // unless the fix was reported disabled.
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
    // If an earlier attach left a wrapper, its activity must be the one now attaching, or
    // checkState throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      AddSIMComponent injector = (AddSIMComponent) generatedComponent();
      AddSIMFragment fragment = (AddSIMFragment) this;
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read only when the wrapper is first built and is not refreshed on later
      // attaches.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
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
    // injected is never reset, so a repeated attach, or both onAttach overloads firing, skips
    // building the component again.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      AddSIMComponent injector = (AddSIMComponent) generatedComponent();
      AddSIMFragment fragment = (AddSIMFragment) this;
    }
  }
}

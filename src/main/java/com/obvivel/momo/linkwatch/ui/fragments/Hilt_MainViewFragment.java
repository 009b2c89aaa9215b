/*
 * Links MainViewFragment to Hilt without setting any fields. An attach wraps the host context once
 * in ensureContext and builds the fragment's component through a FragmentComponentManager made on
 * first use. The wrapper is later returned by getContext and used to clone the layout inflater.
 * View models are created through Hilt's factory wrapped around the default.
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

import unnamed.MainViewComponent;

public abstract class Hilt_MainViewFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * Stored under componentLock but read without it in generatedComponent, which is why it is
   * volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking gives one manager per fragment: the lock is taken only while
   * componentManager is still null, and the locked recheck stops a second creation.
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
    // The wrapper outlives detach. This guard hides it unless FragmentGetContextFix reported the fix
    // disabled when it was built.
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
    // checkState throws if a wrapper from an earlier attach resolves to a different activity than
    // this one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // The flag stays true after the first attach, so later attaches do not build the component
    // again.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      MainViewComponent injector = (MainViewComponent) generatedComponent();
      MainViewFragment fragment = (MainViewFragment) this;
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Evaluated once, when the wrapper is first made; getContext relies on this stored value
      // afterwards.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the clone receive a ContextWrapper bound to this fragment rather than
    // the inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super is passed in, so Hilt's factory wraps it instead of replacing
    // it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // Both overloads share injected, so only the first of them to run builds the component.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      MainViewComponent injector = (MainViewComponent) generatedComponent();
      MainViewFragment fragment = (MainViewFragment) this;
    }
  }
}

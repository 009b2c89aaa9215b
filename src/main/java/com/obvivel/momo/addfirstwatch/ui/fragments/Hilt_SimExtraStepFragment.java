/*
 * Attaches SimExtraStepFragment to Hilt with no fields to inject. A FragmentComponentManager,
 * created on the first call to generatedComponent(), owns the component. The context returned by
 * getContext() and the inflater from onGetLayoutInflater() are wrapped so code using them reaches
 * that component, and view models are created through Hilt's factory. Both onAttach overloads
 * build the wrapper before asking for the component.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.SimExtraStepFragmentInjector;

public abstract class Hilt_SimExtraStepFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  /**
   * This lock is used only while creating componentManager, so the manager is built once even
   * under concurrent calls.
   */
  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_SimExtraStepFragment() {
    contextReady = false;
    injected = false;
  }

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
    // Example: before the first attach, super.getContext() is null and contextReady is false, so
    // null comes back; once a wrapper exists and contextReady is true, that wrapper is returned
    // even after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built on top of the superclass factory passed here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment reattached to a new activity still holds the old wrapper, whose activity
    // no longer matches, so the check fails instead of reusing that wrapper.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment
      SimExtraStepFragmentInjector injector = ((SimExtraStepFragmentInjector) generatedComponent());
      SimExtraStepFragment unsafeFragment = ((SimExtraStepFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The injected flag is shared with the other overload, so the lookup below runs only on
    // whichever attach call comes first.
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment
      SimExtraStepFragmentInjector injector = ((SimExtraStepFragmentInjector) generatedComponent());
      SimExtraStepFragment unsafeFragment = ((SimExtraStepFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

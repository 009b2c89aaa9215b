/*
 * Connects NeedToolsFragment to Hilt without injecting any fields. A FragmentComponentManager
 * created on first use supplies the component, getContext() and onGetLayoutInflater() return
 * wrappers that carry it, and view models go through Hilt's factory. On attach, the cached context
 * wrapper is built before the component is fetched, and the injected flag limits the component
 * lookup to one run per instance.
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

import unnamed.NeedToolsFragmentInjector;

public abstract class Hilt_NeedToolsFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_NeedToolsFragment() {
    contextReady = false;
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // The check runs twice around the lock, and because componentManager is volatile, the unlocked
    // first read sees a fully constructed manager.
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
    // After detach super.getContext() is null, so this returns null unless contextReady was set
    // when the wrapper was built.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextReady takes the library's answer for the host context at the moment the wrapper is
      // first built and is not revisited while the wrapper exists.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Read before initComponentContext so it reflects an earlier attach: it is null on the first
    // attach, and a different activity on a later attach fails the check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment
      NeedToolsFragmentInjector injector = ((NeedToolsFragmentInjector) generatedComponent());
      NeedToolsFragment unsafeFragment = ((NeedToolsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment
      NeedToolsFragmentInjector injector = ((NeedToolsFragmentInjector) generatedComponent());
      NeedToolsFragment unsafeFragment = ((NeedToolsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the clone resolve their context through a wrapper bound to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Gives PowerOnDeviceFragment a Hilt component while injecting no fields into it. The component
 * comes from a FragmentComponentManager built lazily under a lock. getContext() and
 * onGetLayoutInflater() expose wrappers around the host context that carry the component, and view
 * model creation is routed through Hilt's factory. Attaching builds the cached wrapper first and
 * then fetches the component once, guarded by the injected flag.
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

import unnamed.PowerOnDeviceFragmentInjector;

public abstract class Hilt_PowerOnDeviceFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so the component lookup happens once however
   * many times attach is called.
   */
  public boolean injected;

  public Hilt_PowerOnDeviceFragment() {
    contextReady = false;
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // The fast path skips the lock once the manager exists, and the repeat check inside the lock
    // keeps a single manager when two threads race.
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
    // The wrapper outlives detachment only when contextReady is true; when it is false, a detached
    // fragment reports no context.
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
      // Built once from whatever context is attached at that moment; later calls make no change
      // while the field is non-null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Checked before initComponentContext so the field still holds the earlier attach's wrapper,
    // whose activity must match the new one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment
      PowerOnDeviceFragmentInjector injector = ((PowerOnDeviceFragmentInjector) generatedComponent());
      PowerOnDeviceFragment unsafeFragment = ((PowerOnDeviceFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment
      PowerOnDeviceFragmentInjector injector = ((PowerOnDeviceFragmentInjector) generatedComponent());
      PowerOnDeviceFragment unsafeFragment = ((PowerOnDeviceFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

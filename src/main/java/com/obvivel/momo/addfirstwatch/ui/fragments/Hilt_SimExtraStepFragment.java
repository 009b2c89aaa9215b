package com.obvivel.momo.addfirstwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.SimExtraStepFragmentInjector;
import unnamed.ViewModelFactory;

/**
 * Base for SimExtraStepFragment. It provides the fragment's component, wraps the host context once
 * and performs first-attach setup a single time.
 */
public abstract class Hilt_SimExtraStepFragment extends Fragment implements GeneratedComponentHolder {
  public FragmentContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_SimExtraStepFragment() {
    contextReady = false;
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and lock ensure one manager is created and published fully built to every
    // thread.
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
    // After detach this is null unless contextReady keeps returning the wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      contextReady = ContextUtils.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Saved before initComponentContext so only a repeat attach is checked. The wrapper keeps its
    // first activity.
    FragmentContextWrapper wrappedContext = componentContext;
    CheckUtils.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      // Set before the block so a second attach or overload never repeats it.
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
    // Views inflated through this inflater use the wrapper, reaching this fragment's component.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}

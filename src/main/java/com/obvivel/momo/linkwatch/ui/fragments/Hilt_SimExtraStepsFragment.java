package com.obvivel.momo.linkwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.SimExtraStepsComponent;
import unnamed.ViewModelFactory;

/**
 * Base class for SimExtraStepsFragment. It builds the screen's component on attach and serves a
 * fragment-bound context and inflater, with no fields to inject.
 */
public abstract class Hilt_SimExtraStepsFragment extends androidx.fragment.app.Fragment implements GeneratedComponentHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation under componentLock. Volatile makes the unlocked first read
    // correct.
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
    // Null after detach keeps code from using a wrapper whose fragment has no host, unless the fix
    // is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is captured before ensureContext. A wrapper from a different activity means the
    // fragment was kept across hosts.
    CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      contextWrapper = new FragmentContextWrapper(context, this);
      // Sampled only when the wrapper is first built. Later attaches keep the first answer.
      contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // One run per fragment, even though both onAttach overloads reach this point.
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      SimExtraStepsComponent injector = (SimExtraStepsComponent) generatedComponent();
      SimExtraStepsFragment fragment = (SimExtraStepsFragment) this;
    }
  }
}

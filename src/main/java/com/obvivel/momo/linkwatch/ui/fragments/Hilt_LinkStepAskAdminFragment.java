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
import unnamed.LinkStepAskAdminComponent;
import unnamed.ViewModelFactory;

/**
 * Base class for LinkStepAskAdminFragment. It has no fields to inject, but it still builds the
 * component and wraps the context.
 */
public abstract class Hilt_LinkStepAskAdminFragment extends androidx.fragment.app.Fragment implements GeneratedComponentHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazy, single creation. The volatile field publishes the manager safely to threads that skip
    // the lock.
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
    // A null base context means detach. The wrapper is only handed out after detach if the fix has
    // been disabled.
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
    // The existing wrapper is captured before ensureContext. A mismatch with the new activity
    // fails, since a retained fragment would carry the old wrapper.
    CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Runs once per fragment. The flag covers both overloads and any later reattach.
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
      contextWrapper = new FragmentContextWrapper(context, this);
      contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a FragmentContextWrapper tied to this fragment instead
    // of the plain inflater context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to DefaultViewModelFactories, which picks the
    // factory returned.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      // No fields to inject; this only builds the component.
      LinkStepAskAdminComponent injector = (LinkStepAskAdminComponent) generatedComponent();
      LinkStepAskAdminFragment fragment = (LinkStepAskAdminFragment) this;
    }
  }
}

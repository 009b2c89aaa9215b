package com.obvivel.momo.linkwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.Dispatcher;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.ImageLoader;
import unnamed.OtherCompaniesComponent;
import unnamed.SingletonComponentImpl;
import unnamed.ViewModelFactory;

/**
 * Base class for OtherCompaniesFragment. It builds the component lazily, wraps the context once,
 * and injects dispatcher and imageLoader on first attach.
 */
public abstract class Hilt_OtherCompaniesFragment extends androidx.fragment.app.Fragment implements GeneratedComponentHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field and the double check keep creation to one manager. Reads after creation
    // take no lock.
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
    // After detach the base context is null. Null is returned here unless the fix was disabled
    // when the wrapper was made.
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
    // Fails if a kept wrapper belongs to an activity other than the one now attaching.
    CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFields();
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
    injectFields();
  }

  public final void injectFields() {
    // Set first so a second onAttach call, or a reattach, leaves the injected objects alone.
    if (!injected) {
      injected = true;
      OtherCompaniesComponent injector = (OtherCompaniesComponent) generatedComponent();
      OtherCompaniesFragment fragment = (OtherCompaniesFragment) this;
      // Both fields come from the same singleton component, read once here.
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      fragment.dispatcher = (Dispatcher) singletonComponent.dispatcherProvider.get();
      fragment.imageLoader = (ImageLoader) singletonComponent.imageLoaderProvider.get();
    }
  }
}

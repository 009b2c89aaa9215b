/*
 * Connects OtherCompaniesFragment to Hilt. On attach, ensureContext wraps the host context once,
 * and injectFields builds the component through a lazily created FragmentComponentManager. It then
 * fills dispatcher and imageLoader from the singleton component. The wrapper is then served by
 * getContext and the cloned inflater, and view models use Hilt's factory over the default one.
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

import unnamed.AppComponent2;
import unnamed.Dispatcher;
import unnamed.ImageLoader;
import unnamed.OtherCompaniesComponent;
import unnamed.SingletonComponentImpl;

public abstract class Hilt_OtherCompaniesFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * generatedComponent reads this outside the lock, so volatile is needed for the double-checked
   * pattern to publish it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The first check avoids the lock once a manager exists; the second, inside componentLock, keeps
   * concurrent first calls from creating two.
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
    // A detached fragment with the fix on yields null, because contextWrapper is never cleared and
    // would otherwise still be returned.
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
    // An old wrapper tied to a different activity makes checkState throw IllegalStateException on
    // this attach.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFields();
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The fix flag is captured only alongside the first wrapper.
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
    injectFields();
  }

  /**
   * Runs once per instance: injected is set before any field is touched and is never reset, and
   * both onAttach overloads call this.
   */
  public final void injectFields() {
    if (!injected) {
      injected = true;
      OtherCompaniesComponent injector = (OtherCompaniesComponent) generatedComponent();
      OtherCompaniesFragment fragment = (OtherCompaniesFragment) this;
      // The component object is cast to both OtherCompaniesComponent and AppComponent2, and its
      // singletonComponent is read once and used for both fields below.
      SingletonComponentImpl singletonComponent = ((AppComponent2) injector).singletonComponent;
      fragment.dispatcher = (Dispatcher) singletonComponent.dispatcherProvider.get();
      // imageLoader comes from the singleton component's imageLoader provider and is cast to
      // ImageLoader.
      fragment.imageLoader = (ImageLoader) singletonComponent.imageLoader.get();
    }
  }
}

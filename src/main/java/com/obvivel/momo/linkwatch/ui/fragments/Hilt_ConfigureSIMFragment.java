/*
 * Hooks ConfigureSIMFragment into Hilt. On either onAttach overload it wraps the host context
 * once. Then injectFields builds the fragment's component through a lazily created
 * FragmentComponentManager and sets the fragment's dispatcher from the singleton component.
 * Afterwards getContext and the inflater return the wrapper, and view models use Hilt's factory
 * over the default one.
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
import unnamed.ConfigureSIMComponent;
import unnamed.Dispatcher;

public abstract class Hilt_ConfigureSIMFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * volatile because generatedComponent reads it outside componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Two null checks: the outer one skips locking once a manager exists, and the inner one under
   * componentLock lets only one thread create it.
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
    // With no host context and the fix enabled, callers get null rather than the wrapper kept from
    // an earlier attach.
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
    // An existing wrapper must belong to the activity being attached; if it belongs to a different
    // one, checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFields();
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The fix flag is decided when the wrapper is first created and is not looked at again.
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
   * Runs at most once per instance, because injected is never reset and both attach overloads call
   * it.
   */
  public final void injectFields() {
    if (!injected) {
      injected = true;
      ConfigureSIMComponent injector = (ConfigureSIMComponent) generatedComponent();
      ConfigureSIMFragment fragment = (ConfigureSIMFragment) this;
      // The component is cast to both ConfigureSIMComponent and AppComponent2; dispatcher is
      // fetched from the singleton component's dispatcherProvider and cast to Dispatcher.
      fragment.dispatcher = (Dispatcher) ((AppComponent2) injector).singletonComponent.dispatcherProvider.get();
    }
  }
}

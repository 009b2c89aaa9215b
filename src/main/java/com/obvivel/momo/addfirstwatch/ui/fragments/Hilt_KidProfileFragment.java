/*
 * Connects a fragment built on TakePictureFragment to Hilt. A FragmentComponentManager created on
 * first use supplies the component, the context and inflater are wrapped so they carry it, and
 * view models get Hilt's factory. On first attach the component, cast through
 * KidProfileFragmentInjector to AppComponent2, provides the value assigned to
 * KidProfileFragment.injectedDependency, once per instance.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momo.takepicture.TakePictureFragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.AppComponent2;
import unnamed.KidProfileFragmentInjector;

public abstract class Hilt_KidProfileFragment extends TakePictureFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper after the fragment is detached
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_KidProfileFragment() {
    contextReady = false;
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a finished manager,
    // and the inner check stops two threads from each building one.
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
    // Returns null only when the host context is gone and contextReady is false; otherwise it
    // returns the wrapper, building it on demand.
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
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reads the wrapper from any earlier attach before initComponentContext fills it, so a first
    // attach passes and reattaching to a different activity fails the check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Either onAttach overload may run this block first, and the flag stops the other from
      // repeating it. The casts need the component to implement both interface types and this
      // object to be a KidProfileFragment.
      KidProfileFragmentInjector injector = ((KidProfileFragmentInjector) generatedComponent());
      KidProfileFragment unsafeFragment = ((KidProfileFragment) this);
      unsafeFragment.injectedDependency = ((AppComponent2) injector).singletonComponent.provideDependency();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      KidProfileFragmentInjector injector = ((KidProfileFragmentInjector) generatedComponent());
      KidProfileFragment unsafeFragment = ((KidProfileFragment) this);
      unsafeFragment.injectedDependency = ((AppComponent2) injector).singletonComponent.provideDependency();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a wrapper bound to this fragment rather than the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

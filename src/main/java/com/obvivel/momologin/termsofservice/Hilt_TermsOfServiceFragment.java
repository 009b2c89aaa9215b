/*
 * Wires the terms-of-service fragment into dependency injection. Its context and layout inflater
 * are wrapped around the fragment's component, and its default view-model factory is decorated so
 * view models can use that component. The subclass's fields are assigned from the app component
 * and the activity component. The component is built lazily, and only once, under componentLock.
 * Attaching runs ensureContext and then injectFragment, and the injected flag makes any repeat
 * attach skip the assignments.
 */
package com.obvivel.momologin.termsofservice;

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

import unnamed.ActivityComponent;
import unnamed.ActivityDialogManager;
import unnamed.ActivityResultHelper;
import unnamed.AppComponent2;
import unnamed.DispatchingHandler;
import unnamed.RepositoryProvider;
import unnamed.UserPreferences;

/**
 * Base for TermsOfServiceFragment. It wraps the context, supplies a component-aware view-model
 * factory and injects fields once, on the first attach.
 */
public abstract class Hilt_TermsOfServiceFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null test in generatedComponent sees a fully built manager once
   * another thread has published it.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still hands out the wrapper after the host context has been cleared.
   */
  public boolean contextInitialized = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no host context and the flag false, null is returned; a wrapper is never built around a
    // missing context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      // The wrapper is created only once; the flag is read from the same host context at that
      // moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Field injection of the fragment's dependencies, done once.
  // Field injection of the fragment's dependencies, done once.
  public final void injectFragment() {
    if (!injected) {
      // The flag is marked first, so whichever onAttach overload runs second does nothing here.
      injected = true;
      TermsOfServiceFragment fragment = (TermsOfServiceFragment) this;
      AppComponent2 component = (AppComponent2) generatedComponent();
      ActivityComponent activityComponent = component.activityComponent;
      fragment.navTransitions = new ActivityResultHelper();
      fragment.dialogProvider = (ActivityDialogManager) activityComponent.activityDialogManagerProvider.get();
      fragment.screenNavigator = (UserPreferences) component.userPreferencesProvider.get();
      // These objects come from the activity component, so they belong to the activity this
      // fragment first attached to.
      fragment.loginActivityEnder = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      fragment.analyticsTracker = new DispatchingHandler(activityComponent.activity);
    }
  }


  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The null test is repeated inside the lock, so concurrent first calls share a single
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because no wrapper exists yet; re-attaching to another activity
    // throws IllegalStateException instead of keeping objects injected for the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context that can reach the fragment's component.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // Same two steps as the Activity overload; the wrapper and injected checks make repeats
    // harmless.
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }
}

/*
 * Base fragment that injects dependencies into the login screen. On attach it creates a context
 * wrapper for this fragment and then fills the subclass's fields once from a component manager
 * built on first use. Besides user preferences and a new navigation helper, it takes a login
 * controller and two repository provider fields from the activity component. getContext, the
 * inflater and the ViewModel factory all use the same wrapper or Hilt helpers.
 */
package com.obvivel.momologin.login;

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

import unnamed.SingletonComponentImpl;
import unnamed.ActivityComponent;
import unnamed.ActivityResultHelper;
import unnamed.AppComponent2;
import unnamed.MomoLoginController;
import unnamed.LoginFragmentComponent;
import unnamed.RepositoryProvider;
import unnamed.UserPreferences;

public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked locking in generatedComponent never exposes a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * Records whether the get-context fix flag is disabled; if it is, getContext returns the wrapper
   * even with no host context.
   */
  public boolean contextInitialized = false;

  public final Object componentLock = new Object();

  /**
   * Set at the start of injectFragment, so a later attach never injects again, even if the first
   * attempt threw.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null before attach unless the flag was recorded as disabled.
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
      // Only the first call builds the wrapper; later calls leave it and the flag unchanged.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Field injection of the fragment's dependencies, done once.
  public final void injectFragment() {
    if (!injected) {
      injected = true;
      // The casts require an AppComponent2 component and a LoginFragment subclass; anything else
      // throws ClassCastException.
      LoginFragmentComponent generatedInjector = (LoginFragmentComponent) generatedComponent();
      LoginFragment fragment = (LoginFragment) this;
      AppComponent2 component = (AppComponent2) generatedInjector;
      SingletonComponentImpl viewModelComponentBuilder = component.singletonComponent;
      fragment.navTransitions = new ActivityResultHelper();
      fragment.uiHelper = (UserPreferences) component.userPreferencesProvider.get();
      // The repository providers and the login controller are taken from the activity component.
      // The user preferences come from the outer component.
      ActivityComponent activityComponent = component.activityComponent;
      // appPrefs and loginActivityEnder come from two separate get calls on the same provider;
      // whether they share one object depends on that provider's scoping.
      fragment.appPrefs = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      fragment.helper = (MomoLoginController) activityComponent.loginControllerProvider.get();
      fragment.loginActivityEnder = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
    }
  }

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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if the wrapper from an earlier attach points to a different activity, which reuse of
    // the fragment instance would cause.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the parent inflater's settings but gives inflated views the fragment's wrapper
    // context.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // If both attach overloads run, the second call to each method returns early: the wrapper
    // already exists and injected is true.
    ensureContext();
    injectFragment();
  }
}

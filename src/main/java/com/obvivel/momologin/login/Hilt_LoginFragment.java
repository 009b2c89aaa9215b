package com.obvivel.momologin.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import unnamed.ActivityComponent;
import unnamed.ActivityDialogManager;
import unnamed.ActivityResultHelper;
import unnamed.AppComponent2;
import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.LoginController;
import unnamed.LoginFragmentComponent;
import unnamed.RepositoryProvider;
import unnamed.UserPreferences;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelFactory;

/**
 * Base for LoginFragment. It wraps the context, wraps the default view-model factory and injects
 * dependencies once, when first attached.
 */
public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentHolder {

  /**
   * Volatile is required for the double-checked creation in generatedComponent to be safe across
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public FragmentContextWrapper contextWrapper;

  public boolean contextInitialized = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null before attach unless contextInitialized is true. After that, the cached wrapper is
    // returned even if the host context is gone.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    // Only the first call builds the wrapper. contextInitialized is decided from that same first
    // context.
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      contextInitialized = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  // Field injection of the fragment's dependencies, done once.
  public final void injectFragment() {
    if (!injected) {
      // Marked before resolution so a second attach or a nested call skips injection. The cast
      // requires this to be a LoginFragment.
      injected = true;
      LoginFragmentComponent generatedInjector = (LoginFragmentComponent) generatedComponent();
      LoginFragment fragment = (LoginFragment) this;
      AppComponent2 component = (AppComponent2) generatedInjector;
      ViewModelComponentBuilder viewModelComponentBuilder = component.viewModelComponentBuilder;
      fragment.activityResultHelper = new ActivityResultHelper();
      fragment.userPreferences = (UserPreferences) component.userPreferencesProvider.get();
      // The repository provider, login controller and dialog manager are taken from the activity
      // component. The user preferences come from the outer component.
      ActivityComponent activityComponent = component.activityComponent;
      fragment.repositoryProvider = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      fragment.loginController = (LoginController) activityComponent.loginControllerProvider.get();
      fragment.activityDialogManager = (ActivityDialogManager) activityComponent.activityDialogManagerProvider.get();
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
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Attaching to a different activity than the one captured in the wrapper fails here. This
    // keeps injected, activity-bound fields consistent.
    CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the fragment-scoped wrapper instead of the raw activity context.
    return parentInflater.cloneInContext(new FragmentContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Repeated attach calls rebuild nothing because the wrapper and the injected flag are already
    // set.
    ensureContext();
    injectFragment();
  }
}

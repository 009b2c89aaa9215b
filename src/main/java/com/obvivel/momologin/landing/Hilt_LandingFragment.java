/*
 * Base fragment that injects dependencies into the landing screen. Attaching builds a context
 * wrapper for this fragment, then fills the subclass's fields once from a component manager
 * created on first use. The login controller and repository provider come from the activity
 * component, user preferences from the outer component, and two helpers are constructed directly.
 * getContext, the inflater and the ViewModel factory all route through the same wrapper or Hilt
 * helpers.
 */
package com.obvivel.momologin.landing;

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
import unnamed.ActivityResultHelper;
import unnamed.AppComponent2;
import unnamed.DispatchingHandler;
import unnamed.LandingFragmentComponent;
import unnamed.MomoLoginController;
import unnamed.RepositoryProvider;
import unnamed.UserPreferences;

public abstract class Hilt_LandingFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked locking in generatedComponent publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
   * after detach.
   */
  public boolean contextInitialized = false;

  public final Object componentLock = new Object();

  /**
   * Flipped before resolution starts, so a failed injection is never attempted again.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null only when there is no host context and the flag is false, for example before the first
    // attach.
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
      // The wrapper is created once and reused; a later host context does not replace it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Field injection of the fragment's dependencies, done once.
  public final void injectFragment() {
    if (!injected) {
      injected = true;
      // The component returned must be an AppComponent2 and this must be a LandingFragment, or the
      // casts throw ClassCastException.
      LandingFragmentComponent generatedInjector = (LandingFragmentComponent) generatedComponent();
      LandingFragment fragment = (LandingFragment) this;
      AppComponent2 component = (AppComponent2) generatedInjector;
      ActivityComponent activityComponent = component.activityComponent;
      fragment.helper = (MomoLoginController) activityComponent.loginControllerProvider.get();
      fragment.loginActivityEnder = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      fragment.uiHelper = (UserPreferences) component.userPreferencesProvider.get();
      // These two helpers are built fresh for each fragment; loginModeProvider is bound to the
      // activity held by the activity component.
      fragment.navTransitions = new ActivityResultHelper();
      fragment.loginModeProvider = new DispatchingHandler(component.activityComponent.activity);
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
    // Fails when an existing wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the wrapper context, so they can reach this fragment's
    // component.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // ensureContext comes first because injection asks the component manager, which relies on the
    // attached fragment.
    ensureContext();
    injectFragment();
  }
}

/*
 * Base for the missing-data screen that adds dependency injection on top of the picture-taking
 * fragment. On attach it builds a context wrapper tied to this fragment and injects the subclass's
 * fields once through a component manager made on first use. Helpers that need the activity are
 * built from the activity component's activity, and the two repository provider fields come from
 * the activity component's provider. getContext, the inflater and the ViewModel factory all route
 * through the same wrapper or Hilt helpers.
 */
package com.obvivel.momologin.missingdata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momologin.utils.TakePictureFragment;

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
import unnamed.Dispatcher2;
import unnamed.DispatchingHandler;
import unnamed.ImageCompressor;
import unnamed.MissingDataFragmentComponent;
import unnamed.PermissionRequester;
import unnamed.RepositoryProvider;
import unnamed.UserPreferences;

public abstract class Hilt_MissingDataFragment extends TakePictureFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked locking in generatedComponent publishes the manager
   * safely.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
   * without a host context.
   */
  public boolean contextInitialized = false;

  public final Object componentLock = new Object();

  /**
   * Set before any resolution, so injection runs at most once per fragment even if it throws.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Here super.getContext() is the picture-taking base class's context; when it is null and the
    // flag is false, the result is null.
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
      // The first call fixes the wrapper; later host contexts do not replace it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Field injection of the fragment's dependencies, done once.
  public final void injectFragment() {
    if (!injected) {
      injected = true;
      // Requires an AppComponent2 component and a MissingDataFragment subclass, or the casts throw
      // ClassCastException.
      MissingDataFragmentComponent generatedInjector = (MissingDataFragmentComponent) generatedComponent();
      MissingDataFragment fragment = (MissingDataFragment) this;
      AppComponent2 component = (AppComponent2) generatedInjector;
      ActivityComponent activityComponent = component.activityComponent;
      // Reads the same field as activityComponent, so phoneFormatter and loginModeProvider are
      // built with the same activity as systemImagesUtil.
      ActivityComponent sameActivityComponent = component.activityComponent;
      Activity activity = activityComponent.activity;
      fragment.systemImagesUtil = new PermissionRequester(activity, 0);
      fragment.navTransitions = new ActivityResultHelper();
      // Resolved but not used by this fragment.
      UserPreferences userPreferences = (UserPreferences) component.userPreferencesProvider.get();
      fragment.colorProvider = new ImageCompressor(5);
      // The repository providers are resolved through the activity component's provider. The
      // other helpers are created directly.
      fragment.appPrefs = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      fragment.loginActivityEnder = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      Activity sameActivity = sameActivityComponent.activity;
      fragment.phoneFormatter = new Dispatcher2(sameActivity);
      fragment.loginModeProvider = new DispatchingHandler(sameActivityComponent.activity);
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
    // Fails when a wrapper from an earlier attach belongs to a different activity than the one now
    // attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment's wrapper context, so they can reach its component.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Context setup comes before injection, and both are skipped on a second attach by the wrapper
    // null check and the injected flag.
    ensureContext();
    injectFragment();
  }
}

package com.obvivel.momologin.missingdata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momologin.utils.TakePictureFragment;

import unnamed.ActivityComponent;
import unnamed.ActivityDialogManager;
import unnamed.ActivityResultHelper;
import unnamed.AppComponent2;
import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.Dispatcher2;
import unnamed.DispatchingHandler;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.ImageCompressor;
import unnamed.MissingDataFragmentComponent;
import unnamed.PermissionRequester;
import unnamed.RepositoryProvider;
import unnamed.UserPreferences;
import unnamed.ViewModelFactory;

/**
 * Extends TakePictureFragment instead of Fragment but adds the same wrapped context, view-model
 * factory and one-time injection.
 */
public abstract class Hilt_MissingDataFragment extends TakePictureFragment implements GeneratedComponentHolder {

  /**
   * Volatile so the double-checked creation in generatedComponent never exposes a half-built
   * manager to another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public FragmentContextWrapper contextWrapper;

  public boolean contextInitialized = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null before attach unless contextInitialized is set. Otherwise the first-built
    // wrapper is always returned.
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
    // Built once. The wrapper and contextInitialized both reflect the first context the fragment
    // saw.
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      contextInitialized = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  // Field injection of the fragment's dependencies, done once.
  public final void injectFragment() {
    if (!injected) {
      // Set before injecting so later attach calls leave fields untouched. The cast requires this
      // to be a MissingDataFragment.
      injected = true;
      MissingDataFragmentComponent generatedInjector = (MissingDataFragmentComponent) generatedComponent();
      MissingDataFragment fragment = (MissingDataFragment) this;
      AppComponent2 component = (AppComponent2) generatedInjector;
      ActivityComponent activityComponent = component.activityComponent;
      // Both locals read the same field, so every activity-bound object below uses one component
      // and one activity.
      ActivityComponent sameActivityComponent = component.activityComponent;
      Activity activity = activityComponent.activity;
      fragment.permissionRequester = new PermissionRequester(activity, 0);
      fragment.activityResultHelper = new ActivityResultHelper();
      // Resolved but not used by this fragment.
      UserPreferences userPreferences = (UserPreferences) component.userPreferencesProvider.get();
      fragment.imageCompressor = new ImageCompressor(5);
      // The dialog manager and repository provider are resolved through the activity component's
      // providers. The other helpers are created directly.
      fragment.activityDialogManager = (ActivityDialogManager) activityComponent.activityDialogManagerProvider.get();
      fragment.repositoryProvider = (RepositoryProvider) activityComponent.repositoryProviderProvider.get();
      Activity sameActivity = sameActivityComponent.activity;
      fragment.dispatcher = new Dispatcher2(sameActivity);
      fragment.dispatchingHandler = new DispatchingHandler(sameActivityComponent.activity);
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
    // Re-attaching to a different activity fails here. Otherwise the permission requester and
    // dispatchers would keep the old activity.
    CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the fragment-scoped wrapper as their context.
    return parentInflater.cloneInContext(new FragmentContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Either attach overload may run first. The guards make any later call a no-op.
    ensureContext();
    injectFragment();
  }
}

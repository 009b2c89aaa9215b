/*
 * Activity that opens for one Wearer passed in the intent under "watch", hands it to
 * InstalledAppViewModel and hosts the nav_host_fragment container. The constructor registers a
 * context-available listener and sets up a lazy view model. onCreate enables edge-to-edge and runs
 * performOnCreate to prepare the Hilt saved-state holder. It then reads the view model, inflates
 * the binding and installs a window-insets listener on the root. The ActivityComponentManager is
 * created lazily under componentLock and shared by generatedComponent and performOnCreate, and
 * onDestroy clears the holder that performOnCreate stored.
 */
package com.obvivel.momo.installedapp;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityInstalledAppBinding;
import com.obvivel.momo.models.Wearer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import unnamed.ActivityInjector;
import unnamed.ActivityViewModelAccessor2;
import unnamed.DispatchingListener;
import unnamed.InstalledAppViewModel;

public final class InstalledAppActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  public ActivityInstalledAppBinding binding;

  public final ViewModelLazy viewModel;

  public InstalledAppActivity() {
    // Registered in the constructor so the listener is in place before the activity is created.
    addOnContextAvailableListener(new ActivityInjector(this, 14));
  {
    ActivityViewModelAccessor2 ze = new ActivityViewModelAccessor2(this, 0);
    // ViewModelLazy takes the store, factory and extras producers in that order. The accessor
    // built with 1 supplies the store, ze (built with 0) the factory, and the one built with 2 the
    // creation extras. Nothing is created until getValue.
    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InstalledAppViewModel.class),
          new ActivityViewModelAccessor2(this, 1), ze,
          new ActivityViewModelAccessor2(this, 2));
  }
  }

  public static final int DEFAULT_STATE = 0;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Double-checked: the volatile field is read without the lock, and only the first caller to find
   * it still null under the lock builds the manager.
   */
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public final void performOnCreate(Bundle savedInstanceState) {
    // The superclass creation must finish before the manager's saved state holder is read.
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the activity's default creation extras; a valid one is left
    // untouched.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private ActivityInstalledAppBinding inflateBinding(LayoutInflater getLayoutInflater) {
    // Inflated with no parent and not attached; setContentView attaches the root afterwards.
    View view = getLayoutInflater.inflate(R.layout.activity_installed_app, (ViewGroup) null, false);
    ConstraintLayout root = (ConstraintLayout) view;
    FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
    // The binding requires nav_host_fragment; if the layout lacks it, the thrown message names the
    // missing resource ID.
    if (navHostFragment != null) {
      // The root view is passed for both of the binding's first two arguments.
      return new ActivityInstalledAppBinding(root, root, navHostFragment);
    } else {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.nav_host_fragment));
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    EdgeToEdge.enable(this);
    // performOnCreate runs before the view model is first read, so its saved-state holder is
    // already prepared when InstalledAppViewModel is created.
    performOnCreate(savedInstanceState);
    Wearer wearer = (Wearer) getIntent().getParcelableExtra("watch");
    // Without a Wearer the activity finishes before inflating anything; onDestroy can still clear
    // the holder, because performOnCreate has already set it.
    if (wearer == null) {
      finish();
      return;
    }

    ((InstalledAppViewModel)viewModel.getValue()).wearer = wearer;
    ActivityInstalledAppBinding inflated = inflateBinding(getLayoutInflater());
    this.binding = inflated;
    setContentView((View) binding.getRoot());
    ActivityInstalledAppBinding activityBinding = binding;
    Timber.Forest logger = Timber.Forest;
    Object[] args = new Object[0];
    logger.getClass();
    Timber.w((String) null, args);
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    // Passing false selects status bar icons for a dark background.
    new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
    ConstraintLayout root = activityBinding.getRoot();
    DispatchingListener listener = new DispatchingListener(this, 17);
    // Window insets applied to the root view are routed to this listener.
    ViewCompat.setOnApplyWindowInsetsListener(root, listener);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy so the holder's teardown follows the activity's own.
    savedStateHandleHolder.clear();
  }
}

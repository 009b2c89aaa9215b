package com.obvivel.momo.installedapp;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.ActivityComponentManager;
import unnamed.ActivityHost;
import unnamed.ActivityInjector;
import unnamed.ActivityViewModelAccessor2;
import unnamed.DefaultViewModelFactories;
import unnamed.DispatchingListener;
import unnamed.EdgeToEdge;
import unnamed.ErrorLog;
import unnamed.FullscreenWindowController;
import unnamed.GeneratedComponentHolder;
import unnamed.InstalledAppViewModel;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.InsetsListenerRegistrar;
import unnamed.Logger2;
import unnamed.LoggerHolder;
import unnamed.Reflection;
import unnamed.TypedHolder;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.ViewTagStore;

/**
 * Hosts the installed-app screen. It expects a Wearer under the "watch" extra and closes without
 * one.
 */
public final class InstalledAppActivity extends ActivityHost implements GeneratedComponentHolder {

  public ActivityBinding binding;

  public final ViewModelLazy viewModel;

  public InstalledAppActivity() {
    // Registered in the constructor so it is in place before a context becomes available, ahead of
    // onCreate.
    addOnContextAvailableListener(new ActivityInjector(this, 14));
  {
    ActivityViewModelAccessor2 ze = new ActivityViewModelAccessor2(this, 0);
    // Nothing is resolved here. The view model is obtained on the first getValue call.
    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InstalledAppViewModel.class),
          new ActivityViewModelAccessor2(this, 1), ze,
          new ActivityViewModelAccessor2(this, 2));
  }
  }

  public static final int DEFAULT_STATE = 0;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public final ActivityComponentManager componentManager() {
    // Double-checked lock on the volatile field yields one manager even with several callers.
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
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public final void performOnCreate(Bundle savedInstanceState) {
    // The superclass creation must finish before the manager is told the activity was created.
    super.onCreate(savedInstanceState);
    componentManager().onActivityCreated();
  }

  private ActivityBinding inflateBinding(LayoutInflater getLayoutInflater) {
    View view = getLayoutInflater.inflate(R.layout.activity_installed_app, (ViewGroup) null, false);
    ConstraintLayout root = (ConstraintLayout) view;
    FragmentContainerView navHostFragment = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.nav_host_fragment);
    if (navHostFragment != null) {
      return new ActivityBinding(root, root, navHostFragment);
    } else {
      ErrorLog.report("Missing required view with ID: " + view.getResources().getResourceName(R.id.nav_host_fragment));
      return null;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so the window is configured before any content is set.
    EdgeToEdge.enable(this);
    performOnCreate(savedInstanceState);
    Wearer wearer = (Wearer) getIntent().getParcelableExtra("watch");
    // With no wearer, the activity finishes before the view model or layout is touched.
    if (wearer == null) {
      finish();
      return;
    }

    ((InstalledAppViewModel)viewModel.getValue()).wearer = wearer;
    ActivityBinding inflated = inflateBinding(getLayoutInflater());
    // A missing nav host leaves no content view and binding stays null, so the rest of setup is
    // skipped.
    if (inflated == null) {
      return;
    }
    this.binding = inflated;
    setContentView((View) binding.root);
    ActivityBinding activityBinding = binding;
    Logger2 logger = LoggerHolder.logger;
    Object[] args = new Object[0];
    logger.getClass();
    Logger2.logWarning(args);
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    TypedHolder holder = new TypedHolder(decorView);
    // API 35 and up, 30–34, 26–29 and below 26 each get their own controller. Passing false
    // selects status bar icons for a dark background.
    int sdk = Build.VERSION.SDK_INT;
    (sdk >= 35 ? new InsetsControllerApi35(window, holder)
        : sdk >= 30 ? new InsetsControllerApi30(window, holder)
        : sdk >= 26 ? new FullscreenWindowController(window, holder)
        : new InsetsControllerBase(window, holder)).setLightStatusBars(false);
    ConstraintLayout root = activityBinding.root;
    DispatchingListener listener = new DispatchingListener(this, 17);
    WeakHashMap viewMap = ViewTagStore.viewMap;
    // Window insets reach the root through this listener, since edge-to-edge lets content draw
    // under the system bars.
    InsetsListenerRegistrar.setOnApplyWindowInsetsListener(root, listener);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy so the manager's teardown follows the activity's own.
    componentManager().onActivityDestroyed();
  }
}

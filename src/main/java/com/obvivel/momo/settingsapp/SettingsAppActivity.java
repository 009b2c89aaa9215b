/*
 * Hosts the settings navigation graph in nav_host_fragment_settings_app. onCreate runs
 * injectOnCreate, turns on edge-to-edge drawing, inflates and binds the layout, sets light status
 * bar icons, and passes the root's insets to a callback. Up navigation goes through the
 * NavController for that host. It pops the graph and finishes the activity once there is nothing
 * left to pop. The lazily built Hilt component manager supplies the SavedStateHandleHolder that
 * injectOnCreate stores and onDestroy clears.
 */
package com.obvivel.momo.settingsapp;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import unnamed.ActivitySettingsAppBinding;
import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;
import unnamed.SettingsAppMainViewModel;

public final class SettingsAppActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public static final int $stable;
   public volatile ActivityComponentManager component;
   public ActivitySettingsAppBinding binding;
   public final Object componentLock;
   public boolean injected;
   public SavedStateHandleHolder savedStateHandleHolder;

   static {
      $stable = 0;
   }

   public SettingsAppActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Injection runs from this listener when super.onCreate dispatches context availability.
      this.addOnContextAvailableListener(new ActivityInjector(this, 26));
      Reflection.getOrCreateKotlinClass(SettingsAppMainViewModel.class);
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the volatile field makes the lock-free first read see a fully
      // constructed manager.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new ActivityComponentManager(this);
            }
         }
      }

      return this.component;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt create the view models requested with this activity's default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void injectOnCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder is invalid, so a valid holder keeps its state.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      this.injectOnCreate(bundle);
      // Here edge-to-edge is enabled after super.onCreate, while RemindersActivity enables it
      // before.
      EdgeToEdge.enable(this);
      View view = this.getLayoutInflater().inflate(R.layout.activity_settings_app, null, false);
      FragmentContainerView navHost = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_settings_app);
      // The nav host is required. Without it, binding and the content view stay unset and a
      // NullPointerException is thrown.
      if (navHost != null) {
         // The root is cast only after the nav host is found, so a missing host fails with the
         // message below rather than a cast error.
         ConstraintLayout layout = (ConstraintLayout) view;
         this.binding = new ActivitySettingsAppBinding(layout, navHost);
         this.setContentView(layout);
         Window window = this.getWindow();
         View decorView = this.getWindow().getDecorView();
         // Passing false asks for light status bar icons, since content now draws behind the
         // status bar.
         new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
         ActivitySettingsAppBinding binding = this.binding;
         ConstraintLayout root = binding.root;
         CallbackDispatcher insetsCallback = new CallbackDispatcher(this, 12);
         // The root receives the window insets, and they are handed to this callback.
         ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);
         return;
      }

      throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(R.id.nav_host_fragment_settings_app)));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // injectOnCreate runs at the start of onCreate, so the holder is set before any destroy.
      this.savedStateHandleHolder.clear();
   }

   /**
    * Pops the settings graph, or closes the screen when navigateUp finds no destination to pop.
    */
   @Override
   public final boolean onSupportNavigateUp() {
      Timber.Forest logger = Timber.Forest;
      Object[] args = new Object[0];
      logger.d(null, args);
      if (!Navigation.findNavController(this, R.id.nav_host_fragment_settings_app).navigateUp()) {
         this.finish();
      }
      // True is returned on both paths, so the up event always counts as handled.
      return true;
   }
}

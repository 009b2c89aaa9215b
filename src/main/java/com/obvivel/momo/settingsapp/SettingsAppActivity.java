package com.obvivel.momo.settingsapp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.ActivityHost;
import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.EdgeToEdge;
import unnamed.ErrorLog;
import unnamed.FullscreenWindowController;
import unnamed.GeneratedComponentHolder;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.LogHolder;
import unnamed.NavigationHelper;
import unnamed.PedometerRepository;
import unnamed.Reflection;
import unnamed.SettingsAppMainViewModel;
import unnamed.TypedHolder;
import unnamed.ViewFinder;
import unnamed.ViewListeners;
import unnamed.ViewModelFactory;
import unnamed.ViewStore;

/**
 * Hosts the settings navigation graph in nav_host_fragment_settings_app and routes the up action
 * to it.
 */
public final class SettingsAppActivity extends ActivityHost implements GeneratedComponentHolder {
   public static final int $stable;
   public volatile ComponentManager component;
   public ActivityBinding binding;
   public final Object componentLock;
   public boolean injected;

   static {
      $stable = 0;
   }

   public SettingsAppActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ActivityInjector(this, 26));
      Reflection.getOrCreateKotlinClass(SettingsAppMainViewModel.class);
   }

   public final ComponentManager componentManager() {
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new ComponentManager(this);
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
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.withDefaults(this, super.getDefaultViewModelProviderFactory());
   }

   public final void injectOnCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.componentManager().inject();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // Unlike RemindersActivity, this class injects first and enables edge-to-edge afterwards.
      this.injectOnCreate(bundle);
      EdgeToEdge.enable(this);
      View view = this.getLayoutInflater().inflate(R.layout.activity_settings_app, null, false);
      FragmentContainerView navHost = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.nav_host_fragment_settings_app);
      // The nav host is required. Without it, binding and the content view stay unset and
      // ErrorLog.fail is called.
      if (navHost != null) {
         ConstraintLayout layout = (ConstraintLayout) view;
         // This binding gets only the root and the nav host.
         this.binding = new ActivityBinding(layout, navHost);
         this.setContentView(layout);
         Window window = this.getWindow();
         View decorView = this.getWindow().getDecorView();
         TypedHolder keyboard = new TypedHolder(decorView);
         // API 35 and up, 30 to 34, 26 to 29 and below 26 each pick a different controller. Every
         // branch turns light status bars off.
         int sdk = Build.VERSION.SDK_INT;
         // choose the insets controller matching the running API level
         (sdk >= 35 ? new InsetsControllerApi35(window, keyboard)
               : sdk >= 30 ? new InsetsControllerApi30(window, keyboard) : sdk >= 26 ? new FullscreenWindowController(window, keyboard) : new InsetsControllerBase(window, keyboard)).setLightStatusBars(false);
         ActivityBinding binding = this.binding;
         ConstraintLayout root = binding.root;
         CallbackDispatcher insetsCallback = new CallbackDispatcher(this, 12);
         WeakHashMap registry = ViewStore.registry;
         // Window insets reaching the root view are delivered to CallbackDispatcher.
         ViewListeners.setOnApplyWindowInsetsListener(root, insetsCallback);
         return;
      }

      ErrorLog.fail("Missing required view with ID: "
            .concat(view.getResources().getResourceName(R.id.nav_host_fragment_settings_app)));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.componentManager().release();
   }

   /**
    * Returns true whether or not navigateUp found a destination to pop.
    */
   @Override
   public final boolean onSupportNavigateUp() {
      PedometerRepository logger = LogHolder.logger;
      Object[] args = new Object[0];
      PedometerRepository.log(args);
      // The nav controller is looked up by the same container id that onCreate checked. A missing
      // container would already have stopped setup there.
      NavigationHelper.findNavController(this, R.id.nav_host_fragment_settings_app).navigateUp();
      return true;
   }
}

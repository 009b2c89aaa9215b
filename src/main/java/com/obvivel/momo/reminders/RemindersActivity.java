package com.obvivel.momo.reminders;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;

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
import unnamed.PedometerRepository;
import unnamed.Reflection;
import unnamed.RemindersViewModel;
import unnamed.TypedHolder;
import unnamed.ViewFinder;
import unnamed.ViewListeners;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;
import unnamed.ViewStore;

/**
 * Shows the reminders of the wearer passed in the "watch" extra. Without that extra the activity
 * finishes before any layout is inflated, so binding stays null.
 */
public final class RemindersActivity extends ActivityHost implements GeneratedComponentHolder {
   public static final int $stable;
   public volatile ComponentManager component;
   public ActivityBinding binding;
   public final Object componentLock;
   public boolean injected;
   public final ViewModelLazy viewModel;

   static {
      $stable = 0;
   }

   public RemindersActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor so the injector runs once a context is available, which is
      // before onCreate.
      this.addOnContextAvailableListener(new ActivityInjector(this, 24));
      ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
      // Nothing is built here. The view model is resolved on the first getValue call in onCreate,
      // after injection.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RemindersViewModel.class), new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
   }

   public final ComponentManager componentManager() {
      // The volatile field lets later calls skip the lock. The second null check inside the lock
      // means two racing threads still create only one ComponentManager.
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

   /**
    * The base onCreate runs first, so injection happens only after the base class is created.
    */
   public final void injectOnCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.componentManager().inject();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      EdgeToEdge.enable(this);
      this.injectOnCreate(bundle);
      if (!this.getIntent().hasExtra("watch")) {
         this.finish();
         return;
      }

      // The cast throws ClassCastException if "watch" holds any other Parcelable type.
      Parcelable parcelableExtra = this.getIntent().getParcelableExtra("watch");
      Wearer wearer = (Wearer) parcelableExtra;
      ViewModelLazy viewModelLazy = this.viewModel;
      ((RemindersViewModel) viewModelLazy.getValue()).wearer = wearer;
      ((RemindersViewModel) viewModelLazy.getValue()).refresh();
      // The layout is inflated without a parent and attached through setContentView below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_reminders, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      FragmentContainerView navHost = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.nav_host_fragment);
      // If the nav host is missing, the content view is never set and the flow goes to
      // ErrorLog.fail.
      if (navHost != null) {
         this.binding = new ActivityBinding(layout, layout, navHost);
         this.setContentView(layout);
         PedometerRepository logger = LogHolder.logger;
         Object[] args = new Object[0];
         PedometerRepository.log(args);
         Window window = this.getWindow();
         View decorView = this.getWindow().getDecorView();
         TypedHolder keyboard = new TypedHolder(decorView);
         // API 35 and up, 30 to 34, 26 to 29 and below 26 each get their own controller. All of
         // them turn light status bars off.
         int sdk = Build.VERSION.SDK_INT;
         // choose the insets controller matching the running API level
         (sdk >= 35 ? new InsetsControllerApi35(window, keyboard)
               : sdk >= 30 ? new InsetsControllerApi30(window, keyboard) : sdk >= 26 ? new FullscreenWindowController(window, keyboard) : new InsetsControllerBase(window, keyboard)).setLightStatusBars(false);
         ActivityBinding binding = this.binding;
         ConstraintLayout root = binding.root;
         CallbackDispatcher insetsCallback = new CallbackDispatcher(this, 8);
         WeakHashMap registry = ViewStore.registry;
         ViewListeners.setOnApplyWindowInsetsListener(root, insetsCallback);
         return;
      }

      ErrorLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment)));
   }

   /**
    * The component is released only after the base class has finished destroying.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.componentManager().release();
   }
}

package com.obvivel.momo.userprofile;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.ActivityComponentManager;
import unnamed.ActivityHost;
import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;
import unnamed.DefaultViewModelFactories;
import unnamed.EdgeToEdge;
import unnamed.ErrorLog;
import unnamed.GeneratedComponentHolder;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.Intrinsics;
import unnamed.LogHolder;
import unnamed.LoginViewModel;
import unnamed.NavigationFinder;
import unnamed.PedometerRepository;
import unnamed.Reflection;
import unnamed.TypedHolder;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewTags;
import unnamed.WindowInsetsHelper;

public final class UserProfileActivity extends ActivityHost implements GeneratedComponentHolder {
   public static final int STABLE = 0;
   public volatile ActivityComponentManager componentManagerHolder;
   public final Object lock = new Object();
   public boolean injected = false;
   public ActivityBinding binding;

   public UserProfileActivity() {
      // Registered in the constructor so the listener is in place before any context becomes
      // available.
      this.addOnContextAvailableListener(new ActivityInjector(this, 29));
      Reflection.a(LoginViewModel.class);
   }

   /**
    * Double-checked locking: the volatile read skips the lock once the manager exists, and the
    * lock ensures only one manager is ever created.
    */
   public final ActivityComponentManager componentManager() {
      if (this.componentManagerHolder == null) {
         synchronized (this.lock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The base onCreate runs first, and the component manager's c() step only after it.
    */
   public final void createWithComponent(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.componentManager().c();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.createWithComponent(savedInstanceState);
      EdgeToEdge.enable(this);
      View view = this.getLayoutInflater().inflate(R.layout.activity_user_profile, null, false);
      FragmentContainerView navHostFragmentUserProfile = (FragmentContainerView) ViewFinder.a(view, R.id.nav_host_fragment_user_profile);
      // If the nav host view is missing, binding stays null, setContentView is skipped and only
      // the error is logged. onSupportNavigateUp looks up this same ID.
      if (navHostFragmentUserProfile != null) {
         ConstraintLayout layout = (ConstraintLayout) view;
         this.binding = new ActivityBinding(layout, navHostFragmentUserProfile);
         this.setContentView(layout);
         Window window = this.getWindow();
         View decor = this.getWindow().getDecorView();
         TypedHolder keyboardController = new TypedHolder(decor);
         int sdkInt = Build.VERSION.SDK_INT;
         // Insets controller implementation depends on the running API level
         (sdkInt >= 35 ? new InsetsControllerApi35(window, keyboardController)
               : sdkInt >= 30 ? new InsetsControllerApi30(window, keyboardController)
               : sdkInt >= 26 ? new InsetsControllerApi26(window, keyboardController)
               : new InsetsControllerBase(window, keyboardController)).e(false);
         // binding was assigned just above, so this guard passes on this path. Intrinsics.k is
         // reached only if the field is null.
         ActivityBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.k("binding");
            throw null;
         }

         ConstraintLayout rootLayout = currentBinding.rootView;
         CallbackDispatcher insetsListener = new CallbackDispatcher(this, 23);
         WeakHashMap viewTags = ViewTags.a;
         // The insets listener goes on the root layout only after setContentView, so it is
         // attached to the view actually shown.
         WindowInsetsHelper.c(rootLayout, insetsListener);
      } else {
         String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment_user_profile);
         ErrorLog.l("Missing required view with ID: ".concat(resourceName));
      }
   }

   /**
    * The component manager's a() step runs after the base onDestroy has finished.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.componentManager().a();
   }

   @Override
   public final boolean onSupportNavigateUp() {
      PedometerRepository logger = LogHolder.a;
      Object[] args = new Object[0];
      logger.getClass();
      PedometerRepository.logWarning(args);
      // Navigates up in the nav host. Returning true reports the up event as handled.
      NavigationFinder.b(this, R.id.nav_host_fragment_user_profile).d();
      return true;
   }
}

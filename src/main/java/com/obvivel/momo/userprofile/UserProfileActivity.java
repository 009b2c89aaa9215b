/*
 * Hosts the user profile screen: it inflates a layout around a navigation host container, makes
 * the window edge-to-edge and routes up-navigation to that host's navigation controller. Hilt's
 * activity component manager is built lazily with double-checked locking and is shared by
 * injection, the view-model factory and the saved-state handle holder. onCreate must call
 * createWithComponent first, so that the base onCreate and the holder are set up before the layout
 * is built. onDestroy clears the holder that createWithComponent stored.
 */
package com.obvivel.momo.userprofile;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import unnamed.ActivityBinding;
import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;
import unnamed.AnalyticsFlowViewModel;

public final class UserProfileActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public static final int STABLE = 0;
   /**
    * Read outside the lock in componentManager, so it is volatile: another thread then sees either
    * null or a fully built manager.
    */
   public volatile ActivityComponentManager componentManagerHolder;
   /**
    * Guards the one-time creation of the component manager.
    */
   public final Object lock = new Object();
   public boolean injected = false;
   /**
    * Assigned in createWithComponent and cleared in onDestroy, so it is null until onCreate has
    * run.
    */
   public SavedStateHandleHolder savedStateHandleHolder;
   public ActivityBinding binding;

   public UserProfileActivity() {
      // The listener runs once a context is available, which the base onCreate provides, so it
      // runs before this class's onCreate body.
      this.addOnContextAvailableListener(new ActivityInjector(this, 29));
      Reflection.getOrCreateKotlinClass(AnalyticsFlowViewModel.class);
   }

   public final ActivityComponentManager componentManager() {
      // The first check skips locking once the manager exists. The second check, made inside the
      // lock, stops two racing threads from each creating a manager.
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
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that Hilt view models are created through the component, with
      // the default factory used for the rest.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The base onCreate runs first, and the saved state handle holder is set up only after it.
    */
   public final void createWithComponent(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it gets this activity's default view-model
      // creation extras, so saved-state handles can still be built from it.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.createWithComponent(savedInstanceState);
      EdgeToEdge.enable(this);
      // Inflated with no parent and without attaching, so the returned root is the layout's top
      // view, which is cast to ConstraintLayout below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_user_profile, null, false);
      FragmentContainerView navHostFragmentUserProfile = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_user_profile);
      // If the nav host view is missing, binding stays null, setContentView is skipped and a
      // NullPointerException is thrown. onSupportNavigateUp looks up this same ID.
      if (navHostFragmentUserProfile != null) {
         ConstraintLayout layout = (ConstraintLayout) view;
         this.binding = new ActivityBinding(layout, navHostFragmentUserProfile);
         this.setContentView(layout);
         Window window = this.getWindow();
         View decor = this.getWindow().getDecorView();
         // Passing false asks for light status bar icons, because with edge-to-edge the content
         // draws behind the status bar.
         new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(false);
         // binding was assigned just above, so this guard passes on this path. The throw is
         // reached only if the field is null.
         ActivityBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ConstraintLayout rootLayout = currentBinding.rootView;
         CallbackDispatcher insetsListener = new CallbackDispatcher(this, 23);
         // The listener is set on the root layout, so insets reach the whole tree drawn behind the
         // system bars.
         ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
      } else {
         // The resource name makes the error message readable instead of showing a raw ID.
         String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment_user_profile);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   /**
    * The saved state handle holder is cleared after the base onDestroy has finished.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Uses the holder stored during onCreate.
      this.savedStateHandleHolder.clear();
   }

   @Override
   public final boolean onSupportNavigateUp() {
      Timber.Forest logger = Timber.Forest;
      Object[] args = new Object[0];
      logger.getClass();
      logger.w(null, args);
      // Navigates up in the nav host, falling back to the default up handling when it cannot.
      return Navigation.findNavController(this, R.id.nav_host_fragment_user_profile).navigateUp()
            || super.onSupportNavigateUp();
   }
}

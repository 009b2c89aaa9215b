/*
 * Sets up the SIM screen's navigation host with Hilt injection and passes a deep-linked
 * subscription id to the shared SimViewModel. The constructor registers the injector. onCreate
 * takes the saved-state holder from the lazily built component manager, builds the view binding by
 * hand and sets the content; onDestroy clears that holder again. Up navigation goes to the nav
 * host's controller first.
 */
package com.obvivel.momo.sim;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityInjector;
import unnamed.ActivitySimBinding;
import unnamed.CallbackDispatcher;
import unnamed.SimViewModel;

/**
 * Hosts the SIM subscription graph (nav_sim) in nav_host_fragment_sim and routes the up action to it.
 */
public final class SimActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public static final int STABILITY = 0;
   /**
    * volatile so that a manager built under componentLock is seen fully built by any thread that
    * reads it outside the lock.
    */
   public volatile ActivityComponentManager component;
   public ActivitySimBinding binding;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public SimActivity() {
      // The injector runs once the context becomes available, during super.onCreate, so injected
      // members are ready for the rest of onCreate.
      this.addOnContextAvailableListener(new ActivityInjector(this, 27));
   }

   /**
    * Double-checked locking: the lock is taken only while the manager is still null, and the
    * second check stops two threads from each building one.
    */
   public final ActivityComponentManager componentManager() {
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
      // Wraps the default factory in Hilt's activity factory, which ViewModelProvider(this) uses
      // when it creates SimViewModel in onCreate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
      EdgeToEdge.enable(this);
      View view = this.getLayoutInflater().inflate(R.layout.activity_sim, null, false);
      FragmentContainerView navHost = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_sim);
      ConstraintLayout layout = (ConstraintLayout) view;
      this.binding = new ActivitySimBinding(layout, navHost);
      this.setContentView(layout);
      // Window insets reaching the root view are delivered to CallbackDispatcher case 13.
      ViewCompat.setOnApplyWindowInsetsListener(layout, new CallbackDispatcher(this, 13));
      // The main screen's upgrade popup opens a subscription by id (MainActivityObserver case 14): it is the dispatch's
      // pending id, so the dispatch opens that subscription's detail (SubscriptionFetchCallback) instead of the list.
      String subscriptionId = this.getIntent().getStringExtra("deepLinkSubscriptionId");
      // Runs only on first creation: after a recreation the bundle is non-null, so the id is not
      // applied again. ViewModelProvider(this) returns the activity-scoped instance that the
      // fragments share.
      if (bundle == null && subscriptionId != null) {
         new ViewModelProvider(this).get(SimViewModel.class).userId = subscriptionId;
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.savedStateHandleHolder.clear();
   }

   @Override
   public final boolean onSupportNavigateUp() {
      // Falls back to the default up handling when the navigation controller has no destination to
      // go up to.
      return Navigation.findNavController(this, R.id.nav_host_fragment_sim).navigateUp() || super.onSupportNavigateUp();
   }
}

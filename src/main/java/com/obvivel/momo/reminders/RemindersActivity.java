/*
 * Displays reminders for the Wearer passed in the launching intent under the "watch" extra.
 * onCreate enables edge-to-edge drawing and runs injectOnCreate. It then finishes at once if the
 * extra is absent; otherwise it hands the wearer to RemindersViewModel and starts its load before
 * inflating the navigation host layout. The Hilt component manager is built lazily under
 * componentLock and supplies the SavedStateHandleHolder. injectOnCreate stores that holder and
 * onDestroy clears it, so injectOnCreate must run first in every onCreate path.
 */
package com.obvivel.momo.reminders;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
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
import com.obvivel.momo.databinding.ActivityRemindersBinding;
import com.obvivel.momo.models.Wearer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;
import unnamed.RemindersViewModel;
import unnamed.ViewModelProducer;

public final class RemindersActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public static final int $stable;
   /**
    * Volatile so the double-checked lock in componentManager sees a fully built manager from
    * another thread.
    */
   public volatile ActivityComponentManager component;
   public ActivityRemindersBinding binding;
   public final Object componentLock;
   public boolean injected;
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Resolved on first getValue from the three producers; later calls return the same
    * RemindersViewModel instance.
    */
   public final ViewModelLazy viewModel;

   static {
      $stable = 0;
   }

   public RemindersActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // androidx runs context-available listeners inside super.onCreate, so this runs when
      // injectOnCreate calls it.
      this.addOnContextAvailableListener(new ActivityInjector(this, 24));
      ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RemindersViewModel.class), new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
   }

   public final ActivityComponentManager componentManager() {
      // The unlocked null check skips the lock once the manager exists. The second check inside
      // the lock stops two threads from each creating one.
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
      // Wraps the default factory so Hilt can create the view models this activity asks for.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void injectOnCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so an already valid holder
      // keeps its state.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      EdgeToEdge.enable(this);
      this.injectOnCreate(bundle);
      // injectOnCreate has already stored savedStateHandleHolder, so the early finish still leaves
      // onDestroy's clear call with a holder.
      if (!this.getIntent().hasExtra("watch")) {
         this.finish();
         return;
      }

      Parcelable parcelableExtra = this.getIntent().getParcelableExtra("watch");
      // A parcelable under "watch" of any other type makes this cast throw ClassCastException.
      Wearer wearer = (Wearer) parcelableExtra;
      // The wearer is set before load so that load reads it; both calls use the one lazily created
      // instance.
      ViewModelLazy viewModelLazy = this.viewModel;
      ((RemindersViewModel) viewModelLazy.getValue()).wearer = wearer;
      ((RemindersViewModel) viewModelLazy.getValue()).load();
      // Inflated with no parent and not attached; setContentView attaches it below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_reminders, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      FragmentContainerView navHost = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
      // If the nav host is missing, the content view is never set and a NullPointerException is
      // thrown.
      if (navHost != null) {
         this.binding = new ActivityRemindersBinding(layout, layout, navHost);
         this.setContentView(layout);
         Timber.Forest logger = Timber.Forest;
         Object[] args = new Object[0];
         logger.d(null, args);
         Window window = this.getWindow();
         View decorView = this.getWindow().getDecorView();
         // Passing false asks for light status bar icons, suited to a dark background behind the
         // edge-to-edge content.
         new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
         ActivityRemindersBinding binding = this.binding;
         ConstraintLayout root = binding.root;
         CallbackDispatcher insetsCallback = new CallbackDispatcher(this, 8);
         // Edge-to-edge lets content draw under the system bars, so insets delivered to the root
         // go to this callback.
         ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);
         return;
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment)));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.savedStateHandleHolder.clear();
   }
}

/*
 * Gives MomoLogin a lazily created Hilt activity component and routes view-model creation through
 * Hilt's activity factory. The constructor registers an ActivityInjector as a context-available
 * listener, and inject() fills MomoLogin's fields at most once. onCreate fetches the component's
 * SavedStateHandleHolder and, when it is invalid, gives it the default creation extras. onDestroy
 * clears that holder, so it expects onCreate to have set it.
 */
package com.obvivel.momologin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityComponent;
import unnamed.ActivityInjector;
import unnamed.ActivityResultHelper;
import unnamed.MomoLoginController;

/**
 * Base for MomoLogin: its activity component, Hilt's view-model factory and the injection of its
 * Google sign-in controller and screen animations, done once when the context is available.
 */
public abstract class Hilt_MomoLogin extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked creation in componentManager() never hands another thread a
    * partly built manager.
    */
   public volatile ActivityComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Once set, further inject() calls leave the fields as they are.
    */
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_MomoLogin() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 20));
   }

   /**
    * The unlocked null test skips the lock once the manager exists. The second test, inside the
    * lock, stops two racing threads from each creating one.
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.savedStateHandleHolder.clear();
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The casts assume an ActivityComponent and a MomoLogin instance. Any other subclass
         // throws ClassCastException here.
         ActivityComponent component = (ActivityComponent) this.generatedComponent();
         MomoLogin activity = (MomoLogin) this;
         activity.googleLogin = (MomoLoginController) component.loginControllerProvider.get();
         // navTransitions gets a fresh ActivityResultHelper of its own rather than one from the
         // component.
         activity.navTransitions = new ActivityResultHelper();
      }
   }
}

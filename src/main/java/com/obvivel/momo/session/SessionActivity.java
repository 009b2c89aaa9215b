/*
 * Launches the MomoLogin activity as soon as this screen is created, passing a Google client id
 * and an app name as extras. The result returns through registerForActivityResult to a
 * CallbackDispatcher. Creation and cleanup follow the same Hilt pattern as the other activities: a
 * lazily built component manager, a SavedStateHandleHolder stored in injectOnCreate, and that
 * holder cleared in onDestroy.
 */
package com.obvivel.momo.session;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvivel.momologin.MomoLogin;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;

public final class SessionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public static final int $stable;
   public volatile ActivityComponentManager component;
   public final Object componentLock;
   public boolean injected;
   public SavedStateHandleHolder savedStateHandleHolder;

   static {
      $stable = 0;
   }

   public SessionActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Injection runs from this listener during super.onCreate in injectOnCreate.
      this.addOnContextAvailableListener(new ActivityInjector(this, 25));
   }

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

   public final void injectOnCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // Must come first so injection and the saved state holder are ready before the result
      // launcher is registered.
      this.injectOnCreate(bundle);
      Intent intent = new Intent(this.getApplicationContext(), MomoLogin.class);
      intent.putExtra("GoogleId", "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com");
      intent.putExtra("AppName", "SampleCompanionApp");
      // Registration happens in onCreate because androidx rejects registering once the activity is
      // started. Any recreation of the activity registers again and launches another login.
      this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 11)).launch(intent);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.savedStateHandleHolder.clear();
   }
}

package com.obvivel.momo.session;

import android.content.Intent;
import android.os.Bundle;

import com.obvivel.momologin.MomoLogin;

import unnamed.ActivityHost;
import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.GeneratedComponentHolder;
import unnamed.ResultContracts;
import unnamed.ViewModelFactory;

/**
 * Starts MomoLogin as soon as it is created and hands the login result to CallbackDispatcher.
 */
public final class SessionActivity extends ActivityHost implements GeneratedComponentHolder {
   public static final int $stable;
   public volatile ComponentManager component;
   public final Object componentLock;
   public boolean injected;

   static {
      $stable = 0;
   }

   public SessionActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ActivityInjector(this, 25));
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
      this.injectOnCreate(bundle);
      // MomoLogin receives the Google client id and the app name as the "GoogleId" and "AppName"
      // extras.
      Intent intent = new Intent(this.getApplicationContext(), MomoLogin.class);
      intent.putExtra("GoogleId", "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com");
      intent.putExtra("AppName", "SampleCompanionApp");
      // registerForActivityResult must be called before the activity is started, and onCreate
      // meets that. The login launches on every onCreate, including recreations.
      this.registerForActivityResult(new ResultContracts(4), new CallbackDispatcher(this, 11)).launch(intent);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.componentManager().release();
   }
}

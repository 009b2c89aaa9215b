/*
 * Injects a Parse push broadcast receiver from the Hilt application component, then hands each
 * broadcast to the Parse base class. onReceive calls inject first, so the handler fields are set
 * before the Parse handling runs. A double-checked lock on a volatile flag lets injection succeed
 * at most once per receiver.
 */
package com.obvivel.momo.pushnotifications.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.parse.ParsePushBroadcastReceiver;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PushNotificationReceiver extends ParsePushBroadcastReceiver {
  /**
   * Volatile so that the unlocked first check sees a true written under the lock by another
   * thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          Application appContext = Contexts.getApplication(context.getApplicationContext());
          // If we forgot to add @HiltAndroidApp, check that inferred appContext isn't something obvious.
          boolean isHiltApplication = appContext instanceof GeneratedComponentManager;
          Class<?> applicationClass = appContext.getClass();
          if (!isHiltApplication) {
            throw new IllegalArgumentException(
                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + applicationClass);
          }
          PushNotificationReceiver_GeneratedInjector generatedInjector = (PushNotificationReceiver_GeneratedInjector) ((GeneratedComponentManager) appContext).generatedComponent();
          generatedInjector.injectPushNotificationReceiver((PushNotificationReceiver) this);
          // Set only after injection succeeds, so a throw above leaves it false and the next
          // broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}

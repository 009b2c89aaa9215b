/*
 * Component contract used to fill in a PushNotificationReceiver's fields.
 */
package com.obvivel.momo.pushnotifications.ui;

public interface PushNotificationReceiver_GeneratedInjector {
  void injectPushNotificationReceiver(PushNotificationReceiver pushNotificationReceiver);
}

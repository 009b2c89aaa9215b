/*
 * Hands out NotificationChannelChecker objects through one shared factory, which its holder class
 * creates on first use; every get call builds a fresh checker with the no-argument constructor.
 */
package com.obvivel.momo.pushnotifications.ui;

import javax.inject.Provider;

public final class NotificationChannelChecker_Factory implements Provider {
  @Override
  public NotificationChannelChecker get() {
    return newInstance();
  }

  public static NotificationChannelChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationChannelChecker newInstance() {
    return new NotificationChannelChecker();
  }

  public static final class InstanceHolder {
    static final NotificationChannelChecker_Factory INSTANCE = new NotificationChannelChecker_Factory();

    private InstanceHolder() {}
  }
}

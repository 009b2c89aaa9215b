/*
 * Hands out NotificationChannelCreator objects through one shared factory, which its holder class
 * creates on first use; every get call builds a fresh creator with the no-argument constructor.
 */
package com.obvivel.momo.pushnotifications.ui;

import javax.inject.Provider;

public final class NotificationChannelCreator_Factory implements Provider {
  @Override
  public NotificationChannelCreator get() {
    return newInstance();
  }

  public static NotificationChannelCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationChannelCreator newInstance() {
    return new NotificationChannelCreator();
  }

  public static final class InstanceHolder {
    static final NotificationChannelCreator_Factory INSTANCE = new NotificationChannelCreator_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Serves LingoNotificationHandler objects through one shared factory, made by its holder class on
 * first use; each get creates a new handler with the no-argument constructor and sets nothing on
 * it.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;

public final class LingoNotificationHandler_Factory implements Provider {
  @Override
  public LingoNotificationHandler get() {
    return newInstance();
  }

  public static LingoNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LingoNotificationHandler newInstance() {
    return new LingoNotificationHandler();
  }

  public static final class InstanceHolder {
    static final LingoNotificationHandler_Factory INSTANCE = new LingoNotificationHandler_Factory();

    private InstanceHolder() {}
  }
}

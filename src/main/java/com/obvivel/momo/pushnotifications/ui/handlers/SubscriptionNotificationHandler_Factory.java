package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Builds a new SubscriptionNotificationHandler on each get() and sets ioContext and externalScope,
 * asking each provider once per call.
 */
public final class SubscriptionNotificationHandler_Factory implements ty3 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private SubscriptionNotificationHandler_Factory(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SubscriptionNotificationHandler get() {
    SubscriptionNotificationHandler instance = newInstance();
    SubscriptionNotificationHandler_MembersInjector.injectIoContext(instance, (uo0) ioContextProvider.get());
    SubscriptionNotificationHandler_MembersInjector.injectExternalScope(instance, (cp0) externalScopeProvider.get());
    return instance;
  }

  public static SubscriptionNotificationHandler_Factory create(
      ty3 ioContextProvider, ty3 externalScopeProvider) {
    return new SubscriptionNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  /**
   * The returned handler has both injected fields still null.
   */
  public static SubscriptionNotificationHandler newInstance() {
    return new SubscriptionNotificationHandler();
  }
}

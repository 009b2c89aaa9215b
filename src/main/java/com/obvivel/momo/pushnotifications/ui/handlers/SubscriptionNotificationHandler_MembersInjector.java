package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.p63;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Sets ioContext and externalScope on an existing SubscriptionNotificationHandler. The factory
 * reuses these static setters, so changes apply to both paths.
 */
public final class SubscriptionNotificationHandler_MembersInjector implements p63 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private SubscriptionNotificationHandler_MembersInjector(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public void injectMembers(SubscriptionNotificationHandler instance) {
    injectIoContext(instance, (uo0) ioContextProvider.get());
    injectExternalScope(instance, (cp0) externalScopeProvider.get());
  }

  /**
   * Any argument that is not a SubscriptionNotificationHandler throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SubscriptionNotificationHandler) instance);
  }

  public static p63 create(
      ty3 ioContextProvider, ty3 externalScopeProvider) {
    return new SubscriptionNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Assigns the field directly, so it must remain accessible within this package.
   */
  public static void injectIoContext(SubscriptionNotificationHandler instance,
      uo0 ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(SubscriptionNotificationHandler instance,
      cp0 externalScope) {
    instance.externalScope = externalScope;
  }
}

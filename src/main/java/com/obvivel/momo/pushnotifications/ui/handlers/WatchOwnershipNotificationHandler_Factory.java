package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Every get() returns a new WatchOwnershipNotificationHandler. ioContext is set first and
 * externalScope second, each from a single provider call.
 */
public final class WatchOwnershipNotificationHandler_Factory implements ty3 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private WatchOwnershipNotificationHandler_Factory(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public WatchOwnershipNotificationHandler get() {
    // If either provider throws, this instance is discarded and never returned.
    WatchOwnershipNotificationHandler instance = newInstance();
    WatchOwnershipNotificationHandler_MembersInjector.injectIoContext(instance, (uo0) ioContextProvider.get());
    WatchOwnershipNotificationHandler_MembersInjector.injectExternalScope(instance, (cp0) externalScopeProvider.get());
    return instance;
  }

  public static WatchOwnershipNotificationHandler_Factory create(
      ty3 ioContextProvider, ty3 externalScopeProvider) {
    return new WatchOwnershipNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  /**
   * The returned handler has no fields set.
   */
  public static WatchOwnershipNotificationHandler newInstance() {
    return new WatchOwnershipNotificationHandler();
  }
}

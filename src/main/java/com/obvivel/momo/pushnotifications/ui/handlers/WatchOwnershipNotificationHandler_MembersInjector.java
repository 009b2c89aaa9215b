package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.p63;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Injects ioContext and externalScope into an existing WatchOwnershipNotificationHandler. The
 * factory shares these static setters.
 */
public final class WatchOwnershipNotificationHandler_MembersInjector implements p63 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private WatchOwnershipNotificationHandler_MembersInjector(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public void injectMembers(WatchOwnershipNotificationHandler instance) {
    injectIoContext(instance, (uo0) ioContextProvider.get());
    injectExternalScope(instance, (cp0) externalScopeProvider.get());
  }

  /**
   * A non-matching argument fails the cast with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((WatchOwnershipNotificationHandler) instance);
  }

  public static p63 create(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    return new WatchOwnershipNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Direct field assignment, so the handler's field must stay accessible within this package.
   */
  public static void injectIoContext(WatchOwnershipNotificationHandler instance,
      uo0 ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(WatchOwnershipNotificationHandler instance,
      cp0 externalScope) {
    instance.externalScope = externalScope;
  }
}

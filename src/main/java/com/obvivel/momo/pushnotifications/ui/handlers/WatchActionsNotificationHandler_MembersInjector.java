package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.p63;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Sets ioContext and externalScope on an existing WatchActionsNotificationHandler. The factory
 * reuses these setters, so a new field needs wiring in both classes.
 */
public final class WatchActionsNotificationHandler_MembersInjector implements p63 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private WatchActionsNotificationHandler_MembersInjector(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public void injectMembers(WatchActionsNotificationHandler instance) {
    injectIoContext(instance, (uo0) ioContextProvider.get());
    injectExternalScope(instance, (cp0) externalScopeProvider.get());
  }

  /**
   * Passing an object of any other class throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((WatchActionsNotificationHandler) instance);
  }

  public static p63 create(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    return new WatchActionsNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Writes the field directly, so it must remain visible within this package.
   */
  public static void injectIoContext(WatchActionsNotificationHandler instance,
      uo0 ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(WatchActionsNotificationHandler instance,
      cp0 externalScope) {
    instance.externalScope = externalScope;
  }
}

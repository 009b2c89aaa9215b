package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Creates a new WatchActionsNotificationHandler per get() and assigns ioContext, then
 * externalScope, each from one provider call.
 */
public final class WatchActionsNotificationHandler_Factory implements ty3 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private WatchActionsNotificationHandler_Factory(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public WatchActionsNotificationHandler get() {
    WatchActionsNotificationHandler instance = newInstance();
    WatchActionsNotificationHandler_MembersInjector.injectIoContext(instance, (uo0) ioContextProvider.get());
    WatchActionsNotificationHandler_MembersInjector.injectExternalScope(instance, (cp0) externalScopeProvider.get());
    return instance;
  }

  public static WatchActionsNotificationHandler_Factory create(
      ty3 ioContextProvider, ty3 externalScopeProvider) {
    return new WatchActionsNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  /**
   * The handler comes back with both fields null until something injects them.
   */
  public static WatchActionsNotificationHandler newInstance() {
    return new WatchActionsNotificationHandler();
  }
}

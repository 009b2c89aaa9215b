package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Each get() yields a fresh VideocallNotificationHandler with ioContext set first, then
 * externalScope. Each provider is asked once per call.
 */
public final class VideocallNotificationHandler_Factory implements ty3 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private VideocallNotificationHandler_Factory(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public VideocallNotificationHandler get() {
    VideocallNotificationHandler instance = newInstance();
    VideocallNotificationHandler_MembersInjector.injectIoContext(instance, (uo0) ioContextProvider.get());
    VideocallNotificationHandler_MembersInjector.injectExternalScope(instance, (cp0) externalScopeProvider.get());
    return instance;
  }

  public static VideocallNotificationHandler_Factory create(
      ty3 ioContextProvider, ty3 externalScopeProvider) {
    return new VideocallNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  /**
   * Fields are left null here. Only get() or the members injector fills them.
   */
  public static VideocallNotificationHandler newInstance() {
    return new VideocallNotificationHandler();
  }
}

package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.cp0;
import unnamed.p63;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Injects ioContext and externalScope into an existing VideocallNotificationHandler. The factory
 * calls the same static setters.
 */
public final class VideocallNotificationHandler_MembersInjector implements p63 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private VideocallNotificationHandler_MembersInjector(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public void injectMembers(VideocallNotificationHandler instance) {
    injectIoContext(instance, (uo0) ioContextProvider.get());
    injectExternalScope(instance, (cp0) externalScopeProvider.get());
  }

  /**
   * Casts without checking, so an argument of another class throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((VideocallNotificationHandler) instance);
  }

  public static p63 create(ty3 ioContextProvider,
      ty3 externalScopeProvider) {
    return new VideocallNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Direct field write, so the handler's field must stay package-visible.
   */
  public static void injectIoContext(VideocallNotificationHandler instance, uo0 ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(VideocallNotificationHandler instance,
      cp0 externalScope) {
    instance.externalScope = externalScope;
  }
}

/*
 * Creates WatchActionsNotificationHandler objects with their coroutine context and scope assigned.
 * The factory keeps the two providers passed to create(). get() constructs a handler, then passes
 * one value from each provider to the static setters in
 * WatchActionsNotificationHandler_MembersInjector before returning it.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WatchActionsNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private WatchActionsNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Context is read and set before scope, and a new handler is made on every call.
   */
  @Override
  public WatchActionsNotificationHandler get() {
    WatchActionsNotificationHandler instance = newInstance();
    WatchActionsNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    WatchActionsNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    return instance;
  }

  /**
   * Only way to build this factory, since the constructor is private; swapped arguments compile
   * but fail at the casts in get().
   */
  public static WatchActionsNotificationHandler_Factory create(
      Provider ioContextProvider, Provider externalScopeProvider) {
    return new WatchActionsNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  public static WatchActionsNotificationHandler newInstance() {
    return new WatchActionsNotificationHandler();
  }
}

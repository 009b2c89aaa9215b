/*
 * Yields WatchOwnershipNotificationHandler objects with their context and scope fields filled.
 * get() creates each one in two steps. newInstance() calls the no-argument constructor, then the
 * values of the two stored providers are cast and written through the static setters of
 * WatchOwnershipNotificationHandler_MembersInjector.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WatchOwnershipNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private WatchOwnershipNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Both providers are queried again on every call, so each handler gets whatever they return at
   * that moment.
   */
  @Override
  public WatchOwnershipNotificationHandler get() {
    WatchOwnershipNotificationHandler instance = newInstance();
    WatchOwnershipNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    WatchOwnershipNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    return instance;
  }

  public static WatchOwnershipNotificationHandler_Factory create(
      Provider ioContextProvider, Provider externalScopeProvider) {
    return new WatchOwnershipNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  /**
   * Neither field has been assigned by this class when the handler is returned.
   */
  public static WatchOwnershipNotificationHandler newInstance() {
    return new WatchOwnershipNotificationHandler();
  }
}

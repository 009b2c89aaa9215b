/*
 * Produces SubscriptionNotificationHandler objects with their two coroutine dependencies set.
 * get() constructs the handler through newInstance(). It then passes the CoroutineContext and
 * CoroutineScope from the stored providers to the static setters of
 * SubscriptionNotificationHandler_MembersInjector, so construction always comes before injection.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private SubscriptionNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Each call makes a new handler and reads both providers once, context first, then scope.
   */
  @Override
  public SubscriptionNotificationHandler get() {
    SubscriptionNotificationHandler instance = newInstance();
    SubscriptionNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    SubscriptionNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    return instance;
  }

  /**
   * Argument order matters: both are raw providers, so swapping them compiles but throws
   * ClassCastException in get().
   */
  public static SubscriptionNotificationHandler_Factory create(
      Provider ioContextProvider, Provider externalScopeProvider) {
    return new SubscriptionNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  public static SubscriptionNotificationHandler newInstance() {
    return new SubscriptionNotificationHandler();
  }
}

/*
 * Sets the CoroutineContext and CoroutineScope fields on an existing
 * SubscriptionNotificationHandler. injectMembers takes one value from each stored provider and
 * hands it to the static setters, which assign the handler's fields directly. The matching factory
 * calls the same setters after constructing a handler.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private SubscriptionNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Context is assigned before scope, so a scope provider that throws leaves the context already
   * set.
   */
  public void injectMembers(SubscriptionNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
  }

  /**
   * Bridge for the raw interface; an object of any other type fails at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((SubscriptionNotificationHandler) instance);
  }

  public static MembersInjector create(
      Provider ioContextProvider, Provider externalScopeProvider) {
    return new SubscriptionNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Overwrites the field on each call and does not check for null.
   */
  public static void injectIoContext(SubscriptionNotificationHandler instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(SubscriptionNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }
}

/*
 * Supplies VideocallNotificationHandler objects ready for use. get() first builds a handler with
 * the no-argument constructor. It then reads the context and scope providers and stores their
 * values through the static setters of VideocallNotificationHandler_MembersInjector.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores raw providers, so the casts in get() decide the types, and a provider of the wrong type
 * fails there with ClassCastException.
 */
public final class VideocallNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private VideocallNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Returns a new handler on every call, because newInstance() always constructs one.
   */
  @Override
  public VideocallNotificationHandler get() {
    VideocallNotificationHandler instance = newInstance();
    VideocallNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    VideocallNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    return instance;
  }

  public static VideocallNotificationHandler_Factory create(
      Provider ioContextProvider, Provider externalScopeProvider) {
    return new VideocallNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  public static VideocallNotificationHandler newInstance() {
    return new VideocallNotificationHandler();
  }
}

/*
 * Builds MarketingNotificationHandler objects and sets their IO coroutine context and external
 * coroutine scope. get makes the handler with newInstance, then fills both fields through
 * MarketingNotificationHandler_MembersInjector's static setters, context first.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class MarketingNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private MarketingNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public MarketingNotificationHandler get() {
    // Fields are set after construction, so the handler's constructor cannot rely on them.
    MarketingNotificationHandler instance = newInstance();
    MarketingNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    MarketingNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    return instance;
  }

  /**
   * Both parameters are Provider, so swapping them compiles but fails at the casts in get().
   */
  public static MarketingNotificationHandler_Factory create(Provider ioContextProvider,
      Provider externalScopeProvider) {
    return new MarketingNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  /**
   * Gives back a bare handler; callers that use it directly have to set both fields themselves.
   */
  public static MarketingNotificationHandler newInstance() {
    return new MarketingNotificationHandler();
  }
}

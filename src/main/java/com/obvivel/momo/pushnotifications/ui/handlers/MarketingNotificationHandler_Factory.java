package com.obvivel.momo.pushnotifications.ui.handlers;

import unnamed.ConfigOwner;
import unnamed.CoroutineScope;
import unnamed.Provider3;

/**
 * Builds a MarketingNotificationHandler and then sets ioContext and externalScope. Every get()
 * creates a new handler and queries both providers again.
 */
public final class MarketingNotificationHandler_Factory implements Provider3 {
  private final Provider3 ioContextProvider;

  private final Provider3 externalScopeProvider;

  private MarketingNotificationHandler_Factory(Provider3 ioContextProvider,
      Provider3 externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public MarketingNotificationHandler get() {
    // The fields are set after construction, so the constructor cannot depend on them.
    MarketingNotificationHandler instance = newInstance();
    MarketingNotificationHandler_MembersInjector.injectIoContext(instance, (ConfigOwner) ioContextProvider.get());
    MarketingNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    return instance;
  }

  /**
   * Both parameters are Provider3, so swapping them compiles but fails at the casts in get().
   */
  public static MarketingNotificationHandler_Factory create(Provider3 ioContextProvider,
      Provider3 externalScopeProvider) {
    return new MarketingNotificationHandler_Factory(ioContextProvider, externalScopeProvider);
  }

  public static MarketingNotificationHandler newInstance() {
    return new MarketingNotificationHandler();
  }
}

/*
 * Fills an existing MarketingNotificationHandler with an IO coroutine context and an external
 * coroutine scope taken from two providers. Each value is written through a public static setter
 * that the handler's factory also uses.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class MarketingNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private MarketingNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * The order must be ioContext, then externalScope. Both are Provider, so a swap fails only at
   * the casts in injectMembers.
   */
  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider) {
    return new MarketingNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Writes the field directly with no null check, so a null scope is stored as is.
   */
  public static void injectExternalScope(MarketingNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }

  public static void injectIoContext(MarketingNotificationHandler instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  /**
   * The context is set before the scope, so a throwing scope provider leaves the context already
   * set.
   */
  public void injectMembers(MarketingNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
  }

  /**
   * Bridge for the raw MembersInjector type; objects of any other type fail with
   * ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((MarketingNotificationHandler) instance);
  }
}

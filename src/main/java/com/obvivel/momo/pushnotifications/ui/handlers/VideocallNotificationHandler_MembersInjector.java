/*
 * Fills the two coroutine fields of a VideocallNotificationHandler that already exists. Each
 * injectMembers call reads both stored providers and writes the results through the static
 * setters. VideocallNotificationHandler_Factory uses the same setters after construction, so both
 * paths set the fields the same way.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class VideocallNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private VideocallNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Runs the context setter before the scope setter and calls each provider once.
   */
  public void injectMembers(VideocallNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
  }

  /**
   * Entry point of the raw MembersInjector; null reaches the typed overload and fails at the first
   * field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((VideocallNotificationHandler) instance);
  }

  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider) {
    return new VideocallNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Plain field write with no check, usable without an injector instance.
   */
  public static void injectIoContext(VideocallNotificationHandler instance, CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(VideocallNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }
}

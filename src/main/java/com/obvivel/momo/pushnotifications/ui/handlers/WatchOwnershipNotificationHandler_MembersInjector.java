/*
 * Assigns a CoroutineContext and a CoroutineScope to a WatchOwnershipNotificationHandler built
 * elsewhere. The instance method reads the two providers kept from create() and delegates to
 * static setters. WatchOwnershipNotificationHandler_Factory also calls those setters after it
 * constructs a handler, so one set of field writes serves both paths.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WatchOwnershipNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private WatchOwnershipNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * The order is fixed, context then scope, with one provider call each.
   */
  public void injectMembers(WatchOwnershipNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
  }

  /**
   * Bridge for the raw interface; a wrong type fails at the cast, and null fails at the first
   * field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((WatchOwnershipNotificationHandler) instance);
  }

  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider) {
    return new WatchOwnershipNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  /**
   * Writes the field directly and accepts null.
   */
  public static void injectIoContext(WatchOwnershipNotificationHandler instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(WatchOwnershipNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }
}

/*
 * Injects the coroutine context and scope into an existing WatchActionsNotificationHandler. The
 * providers given to create() are stored and queried on every injectMembers call. Their values go
 * through static setters that assign the fields directly, and the matching factory reuses those
 * setters, so the fields must stay visible from this package.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WatchActionsNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private WatchActionsNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * One provider call per field, context first; an exception from a provider leaves the later
   * field untouched.
   */
  public void injectMembers(WatchActionsNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
  }

  /**
   * Casts to the handler type, so any other object throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((WatchActionsNotificationHandler) instance);
  }

  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider) {
    return new WatchActionsNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider);
  }

  public static void injectIoContext(WatchActionsNotificationHandler instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  /**
   * Replaces whatever scope the handler held.
   */
  public static void injectExternalScope(WatchActionsNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }
}

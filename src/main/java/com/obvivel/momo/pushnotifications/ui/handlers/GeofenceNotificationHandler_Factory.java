/*
 * Builds GeofenceNotificationHandler objects and fills in their IO coroutine context, external
 * coroutine scope and review prompt repository. get creates the handler with the no-argument
 * constructor, then calls GeofenceNotificationHandler_MembersInjector's static setters. Both ways
 * of building a handler set the same three fields in the same order.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ReviewPromptRepository;

public final class GeofenceNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private final Provider reviewPromptRepositoryProvider;

  private GeofenceNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider, Provider reviewPromptRepositoryProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.reviewPromptRepositoryProvider = reviewPromptRepositoryProvider;
  }

  @Override
  public GeofenceNotificationHandler get() {
    // The handler exists before its fields are set, so code run by its constructor sees them
    // unset.
    GeofenceNotificationHandler instance = newInstance();
    GeofenceNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    GeofenceNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    GeofenceNotificationHandler_MembersInjector.injectReviewPromptRepository(instance, (ReviewPromptRepository) reviewPromptRepositoryProvider.get());
    return instance;
  }

  /**
   * The three providers are positional and all typed Provider, so a wrong order fails only at the
   * casts in get().
   */
  public static GeofenceNotificationHandler_Factory create(Provider ioContextProvider,
      Provider externalScopeProvider, Provider reviewPromptRepositoryProvider) {
    // Each call makes a new factory, and get asks the stored providers again on every call.
    return new GeofenceNotificationHandler_Factory(ioContextProvider, externalScopeProvider, reviewPromptRepositoryProvider);
  }

  public static GeofenceNotificationHandler newInstance() {
    return new GeofenceNotificationHandler();
  }
}

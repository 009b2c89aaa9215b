/*
 * Fills an existing GeofenceNotificationHandler with an IO coroutine context, an external
 * coroutine scope and a review prompt repository. create stores three providers. injectMembers
 * asks each one for a value, casts it and writes it through a static setter, and the handler's
 * factory uses the same setters.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ReviewPromptRepository;

public final class GeofenceNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private final Provider reviewPromptRepositoryProvider;

  private GeofenceNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider, Provider reviewPromptRepositoryProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.reviewPromptRepositoryProvider = reviewPromptRepositoryProvider;
  }

  /**
   * The order must be ioContext, externalScope, reviewPromptRepository. All three are Provider,
   * so a swap compiles but then fails at the casts in injectMembers.
   */
  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider, Provider reviewPromptRepositoryProvider) {
    return new GeofenceNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider, reviewPromptRepositoryProvider);
  }

  /**
   * The setters assign the handler's fields directly with no checks, so a null argument is stored
   * as is; they need a handler instance but no injector.
   */
  public static void injectExternalScope(GeofenceNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }

  public static void injectIoContext(GeofenceNotificationHandler instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectReviewPromptRepository(GeofenceNotificationHandler instance,
      ReviewPromptRepository reviewPromptRepository) {
    instance.reviewPromptRepository = reviewPromptRepository;
  }

  /**
   * Sets the IO context, then the scope, then the repository; if a get or cast throws, the fields
   * already set keep their new values.
   */
  public void injectMembers(GeofenceNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    injectReviewPromptRepository(instance, (ReviewPromptRepository) reviewPromptRepositoryProvider.get());
  }

  /**
   * Raw-type bridge; any object that is not a GeofenceNotificationHandler throws
   * ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((GeofenceNotificationHandler) instance);
  }
}

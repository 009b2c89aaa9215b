/*
 * Builds GroupMembershipNotificationHandler objects and gives each one an IO coroutine context, an
 * external coroutine scope, a chat group repository and a chat messaging notification builder. get
 * creates the handler empty with newInstance, then sets the four fields through
 * GroupMembershipNotificationHandler_MembersInjector's static setters, in the order that injector
 * uses. Each get call asks all four providers again, so how values are shared across handlers
 * depends on those providers.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ChatGroupRepository;

public final class GroupMembershipNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private final Provider chatGroupRepositoryProvider;

  private final Provider chatMessagingNotificationBuilderProvider;

  /**
   * Providers are stored without checks; a null provider fails only when get calls it.
   */
  private GroupMembershipNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider, Provider chatGroupRepositoryProvider,
      Provider chatMessagingNotificationBuilderProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.chatGroupRepositoryProvider = chatGroupRepositoryProvider;
    this.chatMessagingNotificationBuilderProvider = chatMessagingNotificationBuilderProvider;
  }

  @Override
  public GroupMembershipNotificationHandler get() {
    GroupMembershipNotificationHandler instance = newInstance();
    GroupMembershipNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    GroupMembershipNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    GroupMembershipNotificationHandler_MembersInjector.injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    // The notification builder comes from its provider; if that provider is
    // ChatMessagingNotificationBuilder_Factory, each handler gets its own new builder.
    GroupMembershipNotificationHandler_MembersInjector.injectChatMessagingNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatMessagingNotificationBuilderProvider.get());
    return instance;
  }

  /**
   * The order is ioContext, externalScope, chatGroupRepository, chatMessagingNotificationBuilder.
   * Because every parameter is Provider, a swap compiles but then fails at the casts in get().
   */
  public static GroupMembershipNotificationHandler_Factory create(Provider ioContextProvider,
      Provider externalScopeProvider, Provider chatGroupRepositoryProvider,
      Provider chatMessagingNotificationBuilderProvider) {
    return new GroupMembershipNotificationHandler_Factory(ioContextProvider, externalScopeProvider, chatGroupRepositoryProvider, chatMessagingNotificationBuilderProvider);
  }

  /**
   * Returns a handler with none of the four fields set; callers that use it directly must fill
   * them in themselves.
   */
  public static GroupMembershipNotificationHandler newInstance() {
    return new GroupMembershipNotificationHandler();
  }
}

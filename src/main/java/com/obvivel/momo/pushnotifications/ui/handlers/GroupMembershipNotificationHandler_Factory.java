package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import unnamed.ChatGroupRepository;
import unnamed.ConfigOwner;
import unnamed.CoroutineScope;
import unnamed.Provider3;

/**
 * Builds a GroupMembershipNotificationHandler and then fills four fields. Every get() creates a
 * new handler and queries each provider again.
 */
public final class GroupMembershipNotificationHandler_Factory implements Provider3 {
  private final Provider3 ioContextProvider;

  private final Provider3 externalScopeProvider;

  private final Provider3 chatGroupRepositoryProvider;

  private final Provider3 chatMessagingNotificationBuilderProvider;

  private GroupMembershipNotificationHandler_Factory(Provider3 ioContextProvider,
      Provider3 externalScopeProvider, Provider3 chatGroupRepositoryProvider,
      Provider3 chatMessagingNotificationBuilderProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.chatGroupRepositoryProvider = chatGroupRepositoryProvider;
    this.chatMessagingNotificationBuilderProvider = chatMessagingNotificationBuilderProvider;
  }

  @Override
  public GroupMembershipNotificationHandler get() {
    // The fields are assigned after the constructor returns, so the constructor cannot use them.
    GroupMembershipNotificationHandler instance = newInstance();
    GroupMembershipNotificationHandler_MembersInjector.injectIoContext(instance, (ConfigOwner) ioContextProvider.get());
    GroupMembershipNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    GroupMembershipNotificationHandler_MembersInjector.injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    // The builder comes from its own provider. With ChatMessagingNotificationBuilder_Factory
    // behind it, each handler gets its own new builder.
    GroupMembershipNotificationHandler_MembersInjector.injectChatMessagingNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatMessagingNotificationBuilderProvider.get());
    return instance;
  }

  /**
   * The order is ioContext, externalScope, chatGroupRepository, chatMessagingNotificationBuilder.
   * Because every parameter is Provider3, a swap compiles but then fails at the casts in get().
   */
  public static GroupMembershipNotificationHandler_Factory create(Provider3 ioContextProvider,
      Provider3 externalScopeProvider, Provider3 chatGroupRepositoryProvider,
      Provider3 chatMessagingNotificationBuilderProvider) {
    return new GroupMembershipNotificationHandler_Factory(ioContextProvider, externalScopeProvider, chatGroupRepositoryProvider, chatMessagingNotificationBuilderProvider);
  }

  public static GroupMembershipNotificationHandler newInstance() {
    return new GroupMembershipNotificationHandler();
  }
}

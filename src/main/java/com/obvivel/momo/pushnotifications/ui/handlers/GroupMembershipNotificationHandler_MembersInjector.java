package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import unnamed.ChatGroupRepository;
import unnamed.ConfigOwner;
import unnamed.CoroutineScope;
import unnamed.MembersInjector;
import unnamed.Provider3;

/**
 * Sets the four injectable fields on a GroupMembershipNotificationHandler that already exists. The
 * factory's get() applies the same setters in the same order to a new instance.
 */
public final class GroupMembershipNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider3 ioContextProvider;

  private final Provider3 externalScopeProvider;

  private final Provider3 chatGroupRepositoryProvider;

  private final Provider3 chatMessagingNotificationBuilderProvider;

  private GroupMembershipNotificationHandler_MembersInjector(Provider3 ioContextProvider,
      Provider3 externalScopeProvider, Provider3 chatGroupRepositoryProvider,
      Provider3 chatMessagingNotificationBuilderProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.chatGroupRepositoryProvider = chatGroupRepositoryProvider;
    this.chatMessagingNotificationBuilderProvider = chatMessagingNotificationBuilderProvider;
  }

  /**
   * Positional Provider3 arguments: ioContext, externalScope, chatGroupRepository,
   * chatMessagingNotificationBuilder. The order must match the constructor, or the casts in
   * injectMembers throw ClassCastException.
   */
  public static MembersInjector create(Provider3 ioContextProvider,
      Provider3 externalScopeProvider, Provider3 chatGroupRepositoryProvider,
      Provider3 chatMessagingNotificationBuilderProvider) {
    return new GroupMembershipNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider, chatGroupRepositoryProvider, chatMessagingNotificationBuilderProvider);
  }

  /**
   * Assigns the field directly, so it cannot be private. A null is stored unchecked.
   */
  public static void injectChatGroupRepository(GroupMembershipNotificationHandler instance,
      ChatGroupRepository chatGroupRepository) {
    instance.chatGroupRepository = chatGroupRepository;
  }

  public static void injectChatMessagingNotificationBuilder(
      GroupMembershipNotificationHandler instance,
      ChatMessagingNotificationBuilder chatMessagingNotificationBuilder) {
    instance.chatMessagingNotificationBuilder = chatMessagingNotificationBuilder;
  }

  public static void injectExternalScope(GroupMembershipNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }

  public static void injectIoContext(GroupMembershipNotificationHandler instance,
      ConfigOwner ioContext) {
    instance.ioContext = ioContext;
  }

  /**
   * Each call queries all four providers and overwrites whatever the fields held before.
   */
  public void injectMembers(GroupMembershipNotificationHandler instance) {
    injectIoContext(instance, (ConfigOwner) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    injectChatMessagingNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatMessagingNotificationBuilderProvider.get());
  }

  /**
   * Bridge for the untyped MembersInjector interface. A non-GroupMembershipNotificationHandler
   * argument throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GroupMembershipNotificationHandler) instance);
  }
}

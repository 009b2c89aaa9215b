/*
 * Fills an existing GroupMembershipNotificationHandler with its IO coroutine context, external
 * coroutine scope, chat group repository and chat messaging notification builder. create keeps
 * four providers in a fixed order. injectMembers pulls one value from each, casts it and stores it
 * through the static setters. The handler's factory uses the same setters, so both ways of
 * building a handler set the same fields.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ChatGroupRepository;

public final class GroupMembershipNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private final Provider chatGroupRepositoryProvider;

  private final Provider chatMessagingNotificationBuilderProvider;

  /**
   * No null checks are made; a missing provider shows up as a NullPointerException at the first
   * injectMembers call.
   */
  private GroupMembershipNotificationHandler_MembersInjector(Provider ioContextProvider,
      Provider externalScopeProvider, Provider chatGroupRepositoryProvider,
      Provider chatMessagingNotificationBuilderProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.chatGroupRepositoryProvider = chatGroupRepositoryProvider;
    this.chatMessagingNotificationBuilderProvider = chatMessagingNotificationBuilderProvider;
  }

  /**
   * Positional Provider arguments: ioContext, externalScope, chatGroupRepository,
   * chatMessagingNotificationBuilder. The order must match the constructor, or the casts in
   * injectMembers throw ClassCastException.
   */
  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider, Provider chatGroupRepositoryProvider,
      Provider chatMessagingNotificationBuilderProvider) {
    return new GroupMembershipNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider, chatGroupRepositoryProvider, chatMessagingNotificationBuilderProvider);
  }

  /**
   * Each public static setter writes one field directly and can be used without an injector
   * instance; the four setters are listed alphabetically, not in injection order.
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
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  /**
   * Sets the context, then the scope, then the repository, then the builder; if one step throws,
   * the fields before it stay set and the later ones are left as they were.
   */
  public void injectMembers(GroupMembershipNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    injectChatMessagingNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatMessagingNotificationBuilderProvider.get());
  }

  /**
   * Bridge for the raw MembersInjector type; an object of any other type throws ClassCastException
   * here.
   */
  public void injectMembers(Object instance) {
    injectMembers((GroupMembershipNotificationHandler) instance);
  }
}

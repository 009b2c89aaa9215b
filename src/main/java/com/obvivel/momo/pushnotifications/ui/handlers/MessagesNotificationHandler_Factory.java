package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import unnamed.ChatGroupRepository;
import unnamed.ChatGroupSender;
import unnamed.ContactRepository;
import unnamed.ReviewPromptRepository;
import unnamed.cp0;
import unnamed.ty3;
import unnamed.uo0;

/**
 * Builds a new MessagesNotificationHandler on each get() and fills its seven fields through the
 * members injector's static setters.
 */
public final class MessagesNotificationHandler_Factory implements ty3 {
  private final ty3 ioContextProvider;

  private final ty3 externalScopeProvider;

  private final ty3 watchUserRepositoryProvider;

  private final ty3 chatNotificationBuilderProvider;

  private final ty3 chatGroupRepositoryProvider;

  private final ty3 chatRepositoryProvider;

  private final ty3 reviewPromptRepositoryProvider;

  /**
   * All seven parameters share one type, so swapped arguments still compile. The mistake shows up
   * only at get(), as a ClassCastException on the matching cast.
   */
  private MessagesNotificationHandler_Factory(ty3 ioContextProvider,
      ty3 externalScopeProvider,
      ty3 watchUserRepositoryProvider,
      ty3 chatNotificationBuilderProvider,
      ty3 chatGroupRepositoryProvider,
      ty3 chatRepositoryProvider,
      ty3 reviewPromptRepositoryProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.watchUserRepositoryProvider = watchUserRepositoryProvider;
    this.chatNotificationBuilderProvider = chatNotificationBuilderProvider;
    this.chatGroupRepositoryProvider = chatGroupRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.reviewPromptRepositoryProvider = reviewPromptRepositoryProvider;
  }

  @Override
  public MessagesNotificationHandler get() {
    // The handler is made with its no-argument constructor, and its fields stay null until the
    // setters below run.
    MessagesNotificationHandler instance = newInstance();
    // Each provider is asked once per get(). If one throws, the partly filled instance is dropped
    // and never returned.
    MessagesNotificationHandler_MembersInjector.injectIoContext(instance, (uo0) ioContextProvider.get());
    MessagesNotificationHandler_MembersInjector.injectExternalScope(instance, (cp0) externalScopeProvider.get());
    MessagesNotificationHandler_MembersInjector.injectWatchUserRepository(instance, (ContactRepository) watchUserRepositoryProvider.get());
    MessagesNotificationHandler_MembersInjector.injectChatNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatNotificationBuilderProvider.get());
    MessagesNotificationHandler_MembersInjector.injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    MessagesNotificationHandler_MembersInjector.injectChatRepository(instance, (ChatGroupSender) chatRepositoryProvider.get());
    MessagesNotificationHandler_MembersInjector.injectReviewPromptRepository(instance, (ReviewPromptRepository) reviewPromptRepositoryProvider.get());
    return instance;
  }

  public static MessagesNotificationHandler_Factory create(ty3 ioContextProvider,
      ty3 externalScopeProvider,
      ty3 watchUserRepositoryProvider,
      ty3 chatNotificationBuilderProvider,
      ty3 chatGroupRepositoryProvider,
      ty3 chatRepositoryProvider,
      ty3 reviewPromptRepositoryProvider) {
    return new MessagesNotificationHandler_Factory(ioContextProvider, externalScopeProvider, watchUserRepositoryProvider, chatNotificationBuilderProvider, chatGroupRepositoryProvider, chatRepositoryProvider, reviewPromptRepositoryProvider);
  }

  /**
   * Returns a handler with none of its fields set.
   */
  public static MessagesNotificationHandler newInstance() {
    return new MessagesNotificationHandler();
  }
}

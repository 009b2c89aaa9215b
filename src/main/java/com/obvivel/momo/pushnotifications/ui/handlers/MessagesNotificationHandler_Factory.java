/*
 * Builds MessagesNotificationHandler objects with all seven dependencies assigned. get() first
 * creates a handler through newInstance(), which uses the no-argument constructor. It then passes
 * one value from each stored provider to the static setters of
 * MessagesNotificationHandler_MembersInjector, so both classes write the same fields. The
 * handler's constructor therefore runs before any injected field is set.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ChatGroupRepository;
import unnamed.ChatGroupSender;
import unnamed.ContactRepository;
import unnamed.ReviewPromptRepository;

/**
 * Implements Provider as a raw type, so get() casts each provider's value to the field type, and a
 * provider of the wrong type throws ClassCastException at that cast.
 */
public final class MessagesNotificationHandler_Factory implements Provider {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private final Provider watchUserRepositoryProvider;

  private final Provider chatNotificationBuilderProvider;

  private final Provider chatGroupRepositoryProvider;

  private final Provider chatRepositoryProvider;

  private final Provider reviewPromptRepositoryProvider;

  /**
   * Private, so instances come only from create(); each provider is stored unchanged and none is
   * checked for null.
   */
  private MessagesNotificationHandler_Factory(Provider ioContextProvider,
      Provider externalScopeProvider,
      Provider watchUserRepositoryProvider,
      Provider chatNotificationBuilderProvider,
      Provider chatGroupRepositoryProvider,
      Provider chatRepositoryProvider,
      Provider reviewPromptRepositoryProvider) {
    this.ioContextProvider = ioContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.watchUserRepositoryProvider = watchUserRepositoryProvider;
    this.chatNotificationBuilderProvider = chatNotificationBuilderProvider;
    this.chatGroupRepositoryProvider = chatGroupRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.reviewPromptRepositoryProvider = reviewPromptRepositoryProvider;
  }

  /**
   * Each call asks every provider once, in field order, and returns a new handler.
   */
  @Override
  public MessagesNotificationHandler get() {
    MessagesNotificationHandler instance = newInstance();
    MessagesNotificationHandler_MembersInjector.injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    MessagesNotificationHandler_MembersInjector.injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    // The ContactRepository value goes into the field named watchUserRepository.
    MessagesNotificationHandler_MembersInjector.injectWatchUserRepository(instance, (ContactRepository) watchUserRepositoryProvider.get());
    MessagesNotificationHandler_MembersInjector.injectChatNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatNotificationBuilderProvider.get());
    MessagesNotificationHandler_MembersInjector.injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    // The ChatGroupSender value goes into the field named chatRepository.
    MessagesNotificationHandler_MembersInjector.injectChatRepository(instance, (ChatGroupSender) chatRepositoryProvider.get());
    MessagesNotificationHandler_MembersInjector.injectReviewPromptRepository(instance, (ReviewPromptRepository) reviewPromptRepositoryProvider.get());
    return instance;
  }

  /**
   * Arguments must follow the constructor's order: all seven are raw Provider, so a swap compiles
   * but fails at a cast in get().
   */
  public static MessagesNotificationHandler_Factory create(Provider ioContextProvider,
      Provider externalScopeProvider,
      Provider watchUserRepositoryProvider,
      Provider chatNotificationBuilderProvider,
      Provider chatGroupRepositoryProvider,
      Provider chatRepositoryProvider,
      Provider reviewPromptRepositoryProvider) {
    return new MessagesNotificationHandler_Factory(ioContextProvider, externalScopeProvider, watchUserRepositoryProvider, chatNotificationBuilderProvider, chatGroupRepositoryProvider, chatRepositoryProvider, reviewPromptRepositoryProvider);
  }

  /**
   * None of the injected fields has been assigned yet when this returns.
   */
  public static MessagesNotificationHandler newInstance() {
    return new MessagesNotificationHandler();
  }
}

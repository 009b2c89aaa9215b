/*
 * Assigns the seven dependencies of an already constructed MessagesNotificationHandler,
 * implementing Dagger's MembersInjector. injectMembers reads each stored provider once and passes
 * the value to a matching static setter. Those setters write straight into the handler's fields,
 * so the fields must be visible from this package. MessagesNotificationHandler_Factory calls the
 * same setters, so a handler built there and one passed to injectMembers get their fields filled
 * the same way.
 */
package com.obvivel.momo.pushnotifications.ui.handlers;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ChatGroupRepository;
import unnamed.ChatGroupSender;
import unnamed.ContactRepository;
import unnamed.ReviewPromptRepository;

/**
 * Raw MembersInjector, so the interface method takes Object and the typed overload below does the
 * work.
 */
public final class MessagesNotificationHandler_MembersInjector implements MembersInjector {
  private final Provider ioContextProvider;

  private final Provider externalScopeProvider;

  private final Provider watchUserRepositoryProvider;

  private final Provider chatNotificationBuilderProvider;

  private final Provider chatGroupRepositoryProvider;

  private final Provider chatRepositoryProvider;

  private final Provider reviewPromptRepositoryProvider;

  /**
   * Reachable only through create(); the providers are kept as given and read again on each
   * injectMembers call.
   */
  private MessagesNotificationHandler_MembersInjector(Provider ioContextProvider,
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
   * Fields are set in a fixed order with one provider call each; if a provider throws, the fields
   * before it stay assigned and the rest keep their previous values.
   */
  public void injectMembers(MessagesNotificationHandler instance) {
    injectIoContext(instance, (CoroutineContext) ioContextProvider.get());
    injectExternalScope(instance, (CoroutineScope) externalScopeProvider.get());
    injectWatchUserRepository(instance, (ContactRepository) watchUserRepositoryProvider.get());
    injectChatNotificationBuilder(instance, (ChatMessagingNotificationBuilder) chatNotificationBuilderProvider.get());
    injectChatGroupRepository(instance, (ChatGroupRepository) chatGroupRepositoryProvider.get());
    injectChatRepository(instance, (ChatGroupSender) chatRepositoryProvider.get());
    injectReviewPromptRepository(instance, (ReviewPromptRepository) reviewPromptRepositoryProvider.get());
  }

  /**
   * Entry point for the raw interface; an object of another type throws ClassCastException at this
   * cast, and null passes the cast but fails with NullPointerException at the first field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((MessagesNotificationHandler) instance);
  }

  /**
   * Declared to return the raw interface, so callers see only injectMembers(Object).
   */
  public static MembersInjector create(Provider ioContextProvider,
      Provider externalScopeProvider,
      Provider watchUserRepositoryProvider,
      Provider chatNotificationBuilderProvider,
      Provider chatGroupRepositoryProvider,
      Provider chatRepositoryProvider,
      Provider reviewPromptRepositoryProvider) {
    return new MessagesNotificationHandler_MembersInjector(ioContextProvider, externalScopeProvider, watchUserRepositoryProvider, chatNotificationBuilderProvider, chatGroupRepositoryProvider, chatRepositoryProvider, reviewPromptRepositoryProvider);
  }

  /**
   * Static and stateless, so it works on any handler without an injector instance, and it
   * overwrites whatever the field held.
   */
  public static void injectIoContext(MessagesNotificationHandler instance,
      CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  public static void injectExternalScope(MessagesNotificationHandler instance,
      CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }

  /**
   * Stores a ContactRepository under the name watchUserRepository.
   */
  public static void injectWatchUserRepository(MessagesNotificationHandler instance,
      ContactRepository watchUserRepository) {
    instance.watchUserRepository = watchUserRepository;
  }

  public static void injectChatNotificationBuilder(MessagesNotificationHandler instance,
      ChatMessagingNotificationBuilder chatNotificationBuilder) {
    instance.chatNotificationBuilder = chatNotificationBuilder;
  }

  public static void injectChatGroupRepository(MessagesNotificationHandler instance,
      ChatGroupRepository chatGroupRepository) {
    instance.chatGroupRepository = chatGroupRepository;
  }

  /**
   * Stores a ChatGroupSender under the name chatRepository.
   */
  public static void injectChatRepository(MessagesNotificationHandler instance,
      ChatGroupSender chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectReviewPromptRepository(MessagesNotificationHandler instance,
      ReviewPromptRepository reviewPromptRepository) {
    instance.reviewPromptRepository = reviewPromptRepository;
  }
}

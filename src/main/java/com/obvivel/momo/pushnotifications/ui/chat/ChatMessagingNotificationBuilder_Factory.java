/*
 * Provides ChatMessagingNotificationBuilder objects through one shared factory that its holder
 * class creates on first use; each get call returns a new builder made by the no-argument
 * constructor, so this factory never reuses a builder.
 */
package com.obvivel.momo.pushnotifications.ui.chat;

import javax.inject.Provider;

public final class ChatMessagingNotificationBuilder_Factory implements Provider {
  @Override
  public ChatMessagingNotificationBuilder get() {
    return newInstance();
  }

  public static ChatMessagingNotificationBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMessagingNotificationBuilder newInstance() {
    return new ChatMessagingNotificationBuilder();
  }

  public static final class InstanceHolder {
    static final ChatMessagingNotificationBuilder_Factory INSTANCE = new ChatMessagingNotificationBuilder_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Kotlin property reference for ChatUser.status, shared through INSTANCE; its get reads the value
 * by calling getStatus on the receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

import com.obvivel.momo.chat.data.remote.model.ChatUser;

public final class ChatUserStatusProperty extends PropertyReference1Impl {
   public static final ChatUserStatusProperty INSTANCE = new ChatUserStatusProperty(ChatUser.class, "status", "getStatus()Ljava/lang/String;");

   public ChatUserStatusProperty(Class owner, String name, String signature) {
      super(owner, name, signature, 0);
   }

   @Override
   public final Object get(Object receiver) {
      // A receiver that is not a ChatUser throws ClassCastException.
      return ((ChatUser)receiver).getStatus();
   }
}

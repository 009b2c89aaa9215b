/*
 * Protobuf-lite message with name and value strings and a flags field. A shared default instance
 * is registered when the class loads.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessage2 implements MessageOrBuilder {
   private static final ProtoStringMessage DEFAULT_INSTANCE;
   private int flags;
   private String name = "";
   private String value = "";

   static {
      ProtoStringMessage instance = new ProtoStringMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage2.registerDefaultInstance(ProtoStringMessage.class, instance);
   }

    @Override
   public final Object dynamicMethod(int method, GeneratedMessage2 argument) {
      // The code is lowered by one before dispatch, so 1 gives byte 1, 3 gives the message info, 4
      // a new empty message, 5 a builder on the default, and 6 the default instance. Any other
      // code gives null. For example, 5 becomes 4 and yields the builder.
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ProtoStringMessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoStringMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}

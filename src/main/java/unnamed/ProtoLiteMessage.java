/*
 * A message type with no fields of its own. It registers one shared default instance with
 * LiteMessageBase when the class loads. dynamicMethod then answers numbered requests for schema
 * data, new instances, builders and that default instance.
 */
package unnamed;

public final class ProtoLiteMessage extends LiteMessageBase implements MessageLike {
   private static final ProtoLiteMessage DEFAULT_INSTANCE = new ProtoLiteMessage();
   private ProtoList emptyFields = ProtoArrayList.EMPTY;

   static {
      // Registering during class initialisation makes the default available as soon as the class
      // is loaded.
      LiteMessageBase.registerDefault(ProtoLiteMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessageBase other) {
      // The method code is shifted down by one. For example, method 1 reaches case 0 and returns
      // byte 1, and method 6 reaches case 5 and returns the shared default. Codes 2, 7 and above
      // fall to default and return null.
      int index = method - 1;
      switch(index) {
      case 0:
         return (byte)1;
      case 2:
         Object[] fieldInfo = new Object[]{"", ItemMessage.class};
         ProtoLiteMessage defaultInstance = DEFAULT_INSTANCE;
         return new SchemaInfo(defaultInstance, "", fieldInfo);
      case 3:
         return new ProtoLiteMessage();
      case 4:
         return new BuilderDispatch(1, DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}

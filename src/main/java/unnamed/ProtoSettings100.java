/*
 * Message with three int fields and a limit that starts at 100; its DEFAULT_INSTANCE is registered
 * at class load.
 */
package unnamed;

public final class ProtoSettings100 extends GeneratedMessage2 implements MessageOrBuilder {
   private static final ProtoSettings100 DEFAULT_INSTANCE = new ProtoSettings100();
   private int fieldA;
   private int fieldB;
   private int fieldC;
   private int limit = 100;

   static {
      GeneratedMessage2.registerDefaultInstance(ProtoSettings100.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, GeneratedMessage2 arg) {
      int ordinal = methodToInvoke - 1;
      if(ordinal != 0) {
         if(ordinal != 2) {
            // Maps ordinal 3 to a new instance, 4 to a builder over the default instance, and 5 to
            // the default itself. Ordinal 1 and anything above 5 give null; for example,
            // methodToInvoke 4 gives ordinal 3 and a new ProtoSettings100.
            return ordinal != 3?(ordinal != 4?(ordinal != 5?null:DEFAULT_INSTANCE):new MessageBuilder(28, DEFAULT_INSTANCE)):new ProtoSettings100();
         } else {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.VERIFIER, "", ""});
         }
      } else {
         return (byte)1;
      }
   }
}

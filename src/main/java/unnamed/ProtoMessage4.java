/*
 * Protobuf-lite message with a title string (empty by default) and a millisecond timestamp; one
 * default instance is created and registered when the class loads. dynamicMethod answers the
 * runtime's numbered requests with an initialization status, schema info, a new instance, a
 * builder, the default instance or a shared parser created on first use.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLite {
   private static final ProtoMessage4 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private int bitField;
   private long timestampMillis;
   private String title;

   static {
      ProtoMessage4 defaultInstance = new ProtoMessage4();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
   }

   public ProtoMessage4() {
      this.title = "";
   }

   public static ProtoMessage4 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getTitle() {
      return this.title;
   }

   public final long getTimestampMillis() {
      return this.timestampMillis;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Cases are keyed on method minus one; method 2 (case 1) and any number outside 1 to 7
      // throw.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 3:
            return new ProtoMessage4();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The parser is built at most once through double-checked locking on the class;
            // volatile PARSER publishes it to other threads.
            MessageParser parser = PARSER;
            Object result = parser;
            if (parser == null) {
               synchronized (ProtoMessage4.class) {
                  MessageParser current = PARSER;
                  result = current;
                  if (current == null) {
                     result = new DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (MessageParser) result;
                  }
               }
            }

            return result;
         case 2:
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      }
   }
}

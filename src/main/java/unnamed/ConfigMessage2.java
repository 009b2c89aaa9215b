package unnamed;

public final class ConfigMessage2 extends AdapterConfig {

   private static volatile MessageParser<ConfigMessage2> PARSER;
   private static final ConfigMessage2 DEFAULT_INSTANCE;
   private int kind_;
   private int index_;

   static {
      ConfigMessage2 defaultInstance = new ConfigMessage2();

      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(ConfigMessage2.class, defaultInstance);
   }

   public static void setIndex(ConfigMessage2 message, int value) {
      message.index_ = value;
   }

   /**
    * Stores only the number, so reading it back goes through Kind.forNumber.
    */
   public static void setKind(ConfigMessage2 message, Kind value) {
      message.kind_ = value.getNumber();
   }

   /**
    * A stored number with no matching constant yields UNRECOGNIZED, so callers never get null.
    */
   public final Kind getKind() {
      Kind kind = Kind.forNumber(this.kind_);
      if (kind == null) {
         kind = Kind.UNRECOGNIZED;
      }
      return kind;
   }

   public static ConfigMessage2Builder newBuilder() {
      return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int i) {
      // The request number is first translated through the switch map; a translated value outside
      // 1 to 6 falls through to the NullPointerException below.
      switch (DynamicMethodSwitchMap.methodIndices[i - 1]) {
         case 6:
            return (byte) 1;
         case 3:
            return new RawMessageInfoLite(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", ""});

         case 4:
            return DEFAULT_INSTANCE;

         case 2:
            return new ConfigMessage2Builder(DEFAULT_INSTANCE);

         case 1:
            return new ConfigMessage2();

         // PARSER is volatile and is checked again under the class lock, so concurrent first calls
         // create and publish only one parser.
         case 5:
            MessageParser rawMessageInfo = PARSER;
            if (rawMessageInfo == null) {
               synchronized (ConfigMessage2.class) {
                  rawMessageInfo = PARSER;
                  if (rawMessageInfo == null) {
                     rawMessageInfo = new SessionKeyLoader();
                     PARSER = rawMessageInfo;
                  }
               }
            }
            return rawMessageInfo;
      }

      throw new NullPointerException();
   }

   public final int getIndex() {
      return this.index_;
   }

}

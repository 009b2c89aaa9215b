/*
 * Message holding key data, an output prefix and a version, built on AdapterConfig's
 * default-instance machinery. One DEFAULT_INSTANCE is registered at class load and serves as the
 * prototype for parsing, builders and parser lookup, all of which go through dynamicMethod. The
 * static setters take the target instance as a parameter and write its fields directly.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final class KeyInfo extends AdapterConfig {
   private static final KeyInfo DEFAULT_INSTANCE = new KeyInfo();
   /**
    * Created lazily under double-checked locking in dynamicMethod; volatile makes the published
    * parser visible to all threads.
    */
   private static volatile MessageParser PARSER;
   private int bitField;
   private TinkRegistryB keyData;
   private ByteStringSalt outputPrefix;
   private int version;

   static {
      AdapterConfig.registerDefaultInstance(KeyInfo.class, DEFAULT_INSTANCE);
   }

   public KeyInfo() {
      this.outputPrefix = ByteStringSalt.EMPTY;
   }

   public static MessageParser parser() {
      return (MessageParser)DEFAULT_INSTANCE.dynamicMethod(7);
   }

   public static KeyInfo parseFrom(ByteStringSalt data, ExtensionRegistry registry) throws zzale {
      return (KeyInfo)AdapterConfig.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static void clearVersion(KeyInfo thisObj) {
      thisObj.version = 0;
   }

   public static void setOutputPrefix(KeyInfo thisObj, LiteralBytes value) {
      // getClass() throws NullPointerException on a null value before the field is written.
      value.getClass();
      thisObj.outputPrefix = value;
   }

   public static void setKeyData(KeyInfo thisObj, TinkRegistryB keyData) {
      thisObj.keyData = keyData;
      // Bit 0 of bitField records that key data has been set, while getKeyData checks the field
      // for null instead.
      thisObj.bitField |= 1;
   }

   public static KeyInfoBuilder newBuilder() {
      return (KeyInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final ByteStringSalt getOutputPrefix() {
      return this.outputPrefix;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      // The ORDINALS table first maps the requested operation, so the case number is not
      // methodToInvoke itself. Ordinals other than 1 to 6 reach the default, where throw null
      // raises NullPointerException.
      switch(KeyInfoMethodMap.ORDINALS[methodToInvoke - 1]) {
      case 1:
         return new KeyInfo();
      case 2:
         return new KeyInfoBuilder(DEFAULT_INSTANCE);
      case 3:
         return new RawMessageInfoLite(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         MessageParser parser = PARSER;
         if(parser == null) {
            synchronized(KeyInfo.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new SessionKeyLoader();
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 6:
         return Byte.valueOf((byte)1);
      default:
         throw null;
      }
   }

   public final int getVersion() {
      return this.version;
   }

   public final TinkRegistryB getKeyData() {
      TinkRegistryB keyData = this.keyData;
      // Never returns null: unset key data falls back to the shared default instance.
      return keyData == null?TinkRegistryB.getDefaultInstance():keyData;
   }
}

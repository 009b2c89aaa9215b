/*
 * Singleton encoder that rejects every value: encode throws the exception that ClassRegistry
 * builds for it. Loading the class registers an encoder factory for EncodedTypeV2.
 */
package unnamed;

public final class ThrowingEncoder4 implements Encoder {
   public static final ThrowingEncoder4 INSTANCE;

   static {
      INSTANCE = new ThrowingEncoder4();
      ClassRegistry.register(ClassRegistry.entryOf(EncodedTypeV2.class, new EncoderFactory(1)));
   }

    @Override
   public final void encode(Object value, Object context) {
      throw ClassRegistry.unsupportedType(value);
   }
}

/*
 * Encoder that can never encode: loading the class registers an EncodedTypeV2 factory, and every
 * encode call throws.
 */
package unnamed;

public final class FailingEncoder implements kj3 {
   public static final FailingEncoder INSTANCE = new FailingEncoder();

   static {
      ClassRegistry.register(ClassRegistry.entryFor(EncodedTypeV2.class, new EncoderFactory(1)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ClassRegistry.noEncoderFor(value);
   }
}

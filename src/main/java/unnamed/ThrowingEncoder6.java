/*
 * Encoder that rejects every value: encode always throws the exception from
 * ClassRegistry.unsupported. At class load it registers a chain of EncodedTypeV2 bindings with
 * indexes 1 to 4.
 */
package unnamed;

public final class ThrowingEncoder6 implements Encoder {
   public static final ThrowingEncoder6 INSTANCE = new ThrowingEncoder6();

   static {
       ClassRegistry.register(ClassRegistry.bind(EncodedTypeV2.class, ClassRegistry.withIndex(ClassRegistry.bind(EncodedTypeV2.class, ClassRegistry.withIndex(ClassRegistry.bind(EncodedTypeV2.class, ClassRegistry.withIndex(ClassRegistry.bind(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)), 4)));
   }

   @Override
   public final void encode(Object value, Object context) {
       throw ClassRegistry.unsupported(value);
   }
}

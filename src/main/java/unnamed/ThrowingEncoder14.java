/*
 * Encoder registered once at class load for EncodedTypeV2, through nested wraps tagged 2 and 3
 * around EncoderFactory(1). Its encode never returns normally: each call throws the error
 * ClassRegistry builds from the payload.
 */
package unnamed;

public final class ThrowingEncoder14 implements Encoder {
   public static final ThrowingEncoder14 INSTANCE = new ThrowingEncoder14();

   static {
      Class<EncodedTypeV2> typeClass = EncodedTypeV2.class;
      Class<EncodedTypeV2> sameTypeClass = EncodedTypeV2.class;
      ClassRegistry.register(ClassRegistry.wrap(EncodedTypeV2.class, ClassRegistry.tag(ClassRegistry.wrap(sameTypeClass, ClassRegistry.tag(ClassRegistry.wrap(typeClass, new EncoderFactory(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object payload, Object ctx) {
      throw ClassRegistry.encodingError(payload);
   }
}

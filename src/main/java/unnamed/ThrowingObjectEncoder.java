/*
 * At class load the static block chains register and withTag calls for EncodedTypeV2 with the
 * numbers 1, 2 and 3.
 */
package unnamed;

/**
 * Encoder that rejects every value it is given.
 */
public final class ThrowingObjectEncoder implements Encoder {
  public static final ThrowingObjectEncoder INSTANCE = new ThrowingObjectEncoder();

  static {
    ClassRegistry.build(ClassRegistry.register(EncodedTypeV2.class,
        ClassRegistry.withTag(ClassRegistry.register(EncodedTypeV2.class,
            ClassRegistry.withTag(ClassRegistry.register(EncodedTypeV2.class, new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object value, Object context) {
    // The exception built for the value is thrown, so encode never returns normally, whatever the
    // context.
    throw ClassRegistry.unsupported(value);
  }
}

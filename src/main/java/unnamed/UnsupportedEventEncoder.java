/*
 * Encoder that never encodes: encode always throws what ClassRegistry.unsupported builds for the
 * object. Loading the class registers an EncodedTypeV2 binding chain built on EncoderFactory(1)
 * with tag index 2.
 */
package unnamed;

public final class UnsupportedEventEncoder implements Encoder {
    public static final UnsupportedEventEncoder INSTANCE;

    static {
        UnsupportedEventEncoder unsupportedEventEncoder = new UnsupportedEventEncoder();
        INSTANCE = unsupportedEventEncoder;
        ClassRegistry.register(ClassRegistry.bindTag(EncodedTypeV2.class, ClassRegistry.withTagIndex(ClassRegistry.bindTag(EncodedTypeV2.class, new EncoderFactory(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}

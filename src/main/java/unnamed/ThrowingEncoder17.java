/*
 * Provides a singleton Encoder whose encode always throws the exception that
 * ClassRegistry.unsupported builds for the given value; class setup also registers EncodedTypeV2
 * bindings through ClassRegistry.
 */
package unnamed;

public final class ThrowingEncoder17 implements Encoder {
    public static final ThrowingEncoder17 INSTANCE = new ThrowingEncoder17();

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        throw ClassRegistry.unsupported(value);
    }

    static {
        ClassRegistry.finish(ClassRegistry.bind(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.bind(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.bind(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)));
    }
}

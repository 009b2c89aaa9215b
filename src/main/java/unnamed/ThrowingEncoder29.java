/*
 * A single shared encoder that rejects every value by throwing the registry's not-encodable error;
 * loading the class also registers a nested, tagged description of EncodedTypeV2.
 */
package unnamed;

public final class ThrowingEncoder29 implements Encoder {
    public static final ThrowingEncoder29 INSTANCE = new ThrowingEncoder29();

    static {
        ClassRegistry.register(ClassRegistry.describe(EncodedTypeV2.class, ClassRegistry.tagged(ClassRegistry.describe(EncodedTypeV2.class, ClassRegistry.tagged(ClassRegistry.describe(EncodedTypeV2.class, new EncoderFactory(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder
    public void encode(Object obj, Object obj2) {
        throw ClassRegistry.notEncodable(obj);
    }
}

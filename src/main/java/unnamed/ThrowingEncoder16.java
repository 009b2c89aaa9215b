/*
 * Encoder singleton that rejects any value by throwing the registry's unsupported-type error;
 * loading the class also registers EncodedTypeV2 with the class registry.
 */
package unnamed;

public final class ThrowingEncoder16 implements Encoder {

    public static final ThrowingEncoder16 INSTANCE = new ThrowingEncoder16();

    static {
        ClassRegistry.register(ClassRegistry.describe(EncodedTypeV2.class, new EncoderFactory(1)));
    }

    public final void encode(Object value, Object context) {
        throw ClassRegistry.unsupportedType(value);
    }
}

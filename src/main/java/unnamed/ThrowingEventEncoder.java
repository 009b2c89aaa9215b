/*
 * Encoder singleton whose encode always throws unsupportedType. Loading the class runs one
 * registration of EncodedTypeV2 bindings with ClassRegistry, then seals it.
 */
package unnamed;

public final class ThrowingEventEncoder implements TypeEncoder {

    public static final ThrowingEventEncoder INSTANCE = new ThrowingEventEncoder();

    static {
        Class<EncodedTypeV2> typeClass = EncodedTypeV2.class;
        ClassRegistry.seal(ClassRegistry.bindType(EncodedTypeV2.class, ClassRegistry.withOrder(ClassRegistry.bindType(typeClass, new EncoderFactory(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupportedType(obj);
    }
}

/*
 * Singleton encoder whose static block registers a descriptor for EncodedTypeV2 with field tag 1.
 * encode always throws what ClassRegistry.unsupported returns.
 */
package unnamed;

public final class ProtoEncoderEncodedType implements ValueEncoder {

    public static final ProtoEncoderEncodedType INSTANCE = new ProtoEncoderEncodedType();

    static {
        ClassRegistry.register(ClassRegistry.describe(EncodedTypeV2.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}

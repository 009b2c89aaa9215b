/*
 * Serializes an unsigned byte wrapper as an inline value over the plain byte serializer, with the
 * descriptor named kotlin.UByte. serialize passes this descriptor to the encoder and hands the
 * wrapper's raw byte to the result. deserialize reads a byte through the inline reader for the
 * same descriptor and rewraps it, so the bits round-trip unchanged.
 */
package unnamed;

public final class UByteSerializer implements ValueSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineDescriptor descriptor;

    static {
        ByteValueSerializer byteSerializer = ByteValueSerializer.INSTANCE;
        descriptor = InlineDescriptors.create(byteSerializer, "kotlin.UByte");
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object obj) {
        byte value = ((UnsignedByte) obj).value;
        encoder.h(descriptor).c(value);
    }

    @Override
    public final Object deserialize(FieldReader fieldReader) {
        byte value = fieldReader.inlineReader(descriptor).readByte();
        return new UnsignedByte(value);
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Serializer for Kotlin Short values, exposed as a singleton with a primitive descriptor named
 * kotlin.Short.
 */
package unnamed;

public final class ShortSerializer implements ValueSerializer
{
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR;
    
    @Override
    public final void serialize(final kotlinx.serialization.json.internal.b encoder, final Object value) {
        // Any Number is narrowed with shortValue, so out-of-range values wrap; for example, 40000
        // becomes -25536.
        encoder.q(((Number)value).shortValue());
    }
    
    @Override
    public final Object deserialize(final FieldReader fieldReader) {
        // The short that is read is boxed to Short.
        return fieldReader.readShort();
    }
    
    @Override
    public final MemberDescriptor getDescriptor() {
        return ShortSerializer.DESCRIPTOR;
    }
    
    static {
        INSTANCE = new ShortSerializer();
        DESCRIPTOR = new PrimitiveDescriptor("kotlin.Short", PrimitiveType.SHORT);
    }
}

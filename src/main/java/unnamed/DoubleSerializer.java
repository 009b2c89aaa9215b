/*
 * Serializes doubles: serialize hands any Number on as a double, deserialize reads one back, and
 * both share one DESCRIPTOR named kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer
        implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final SerialDescriptorImpl DESCRIPTOR =
        new SerialDescriptorImpl("kotlin.Double",
            PrimitiveKind.DOUBLE);

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object obj) {
        // Integer 3 is widened to 3.0 here, and a non-Number argument throws ClassCastException.
        encoder.e(((Number) obj).doubleValue());
    }

    @Override
    public final Object deserialize(FieldReader fieldReader) {
        return fieldReader.readDouble();
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}

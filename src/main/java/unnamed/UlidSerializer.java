/*
 * Writes a ULID as its string form and reads it back from a 26-character Base32 string, rebuilding
 * it as two 64-bit halves.
 */
package unnamed;

public final class UlidSerializer implements KSerializer {
    public static final UlidSerializer INSTANCE = new UlidSerializer();
    public static final SerialDescriptorImpl ULID_DESCRIPTOR;

    static {
        ULID_DESCRIPTOR = Descriptors.primitive("ulid.ULID");
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object obj) {
        final Ulid ulid = (Ulid) obj;
        encoder.r(ulid.toString());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final String string = decoder.decodeString();
        SerializerCompanion serializerCompanion = Ulid.Companion;
        // A wrong length reports an illegal argument and yields null.
        if (string.length() != 26) {
            CoroutineStateError.illegalArgument("ulid string must be exactly 26 chars long");
            return null;
        }
        // Ten characters carry 50 bits, so the top two bits must be zero.
        final long high = Base32.decode(string.substring(0, 10));
        // the timestamp part must fit in 48 bits
        if ((high & (-1L << 48)) != 0L) {
            CoroutineStateError.illegalArgument("");
            return null;
        }
        final String substring = string.substring(10, 18);
        final String substring2 = string.substring(18);
        // Each remaining eight-character group decodes to 40 bits, giving 48 + 40 + 40 = 128 bits.
        final long middle = Base32.decode(substring);
        final long low = Base32.decode(substring2);
        // The upper half is high shifted up 16 plus middle's top 16 bits; the lower half is
        // middle's low 24 bits placed above low's 40 bits.
        final UlidValue ulid = new UlidValue(high << 16 | middle >>> 24, low | middle << 40);
        return ulid;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ULID_DESCRIPTOR;
    }
}

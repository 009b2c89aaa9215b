package unnamed;

/* Encoder for a type that has no encoding; registering its descriptor and encoding both go through EncoderSupport. */
public final class ThrowingEncoder23 implements ValueEncoder {
    public static final ThrowingEncoder23 INSTANCE = new ThrowingEncoder23();

    static {
        // Property descriptors for EncodedTypeV2, tagged 1 to 3
        EncoderSupport.register(EncoderSupport.withProperty(EncodedTypeV2.class, EncoderSupport.withTag(EncoderSupport.withProperty(EncodedTypeV2.class, EncoderSupport.withTag(EncoderSupport.withProperty(EncodedTypeV2.class, new PropertyTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Always throws, so any attempt to encode a value with this encoder fails through
        // EncoderSupport.missingEncoderError.
        throw EncoderSupport.missingEncoderError(obj);
    }
}

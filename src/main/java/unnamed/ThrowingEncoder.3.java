package unnamed;

/**
 * Every encode call throws the error built from the value, and nothing is ever written to the
 * context.
 */
public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // Builds the field descriptor; the result is not kept.
        EncoderSupport.build(EncoderSupport.describe(EncodedType.class, new TagProperty(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncoderSupport.encodingError(value);
    }
}

/*
 * Offers a shared encoder that rejects every value: encode always throws whatever
 * EncoderSupport.encodingError builds from the value. The static block only builds a nested
 * descriptor when the class loads.
 */
package unnamed;

public final class NestedThrowingEncoder implements ObjectEncoder {
    public static final NestedThrowingEncoder INSTANCE = new NestedThrowingEncoder();

    static {
        // Builds the nested field descriptor; the result is not kept.
        Class<NestedEncodedType> type = NestedEncodedType.class;
        EncoderSupport.build(EncoderSupport.describeNested(NestedEncodedType.class,
                EncoderSupport.withTag(EncoderSupport.describeNested(type, new NestedTagProperty(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncoderSupport.encodingError(value);
    }
}

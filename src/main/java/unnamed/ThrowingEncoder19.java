/*
 * Encoder singleton that rejects every object: encode always throws the exception built for the
 * given object, and a static block builds a descriptor on class load.
 */
package unnamed;

public final class ThrowingEncoder19 implements Encoder {

    public static final ThrowingEncoder19 INSTANCE = new ThrowingEncoder19();

    // Chains tags 1 through 4 on EncodedTypeV2
    static {
        EncoderSupport.build(EncoderSupport.withAnnotation(EncodedTypeV2.class,
                EncoderSupport.withTag(EncoderSupport.withAnnotation(EncodedTypeV2.class,
                        EncoderSupport.withTag(EncoderSupport.withAnnotation(EncodedTypeV2.class,
                                EncoderSupport.withTag(EncoderSupport.withAnnotation(EncodedTypeV2.class,
                                        new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public void encode(Object object, Object context) {
        // No encoding path exists, so callers always get an exception.
        throw EncoderSupport.unencodable(object);
    }

}

/*
 * Encoder singleton whose encode rejects every value by throwing EncoderHelpers.unsupportedType;
 * its static block builds an OptionsAnnotation chain tagged 1, 2 and 3 and passes it to finish.
 */
package unnamed;

public final class UnsupportedEncoder2 implements kj3 {
    public static final UnsupportedEncoder2 INSTANCE = new UnsupportedEncoder2();

    static {
        EncoderHelpers.finish(EncoderHelpers.annotate(OptionsAnnotation.class, EncoderHelpers.withTag(EncoderHelpers.annotate(OptionsAnnotation.class, EncoderHelpers.withTag(EncoderHelpers.annotate(OptionsAnnotation.class, new EncoderFactoryV1(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncoderHelpers.unsupportedType(obj);
    }
}

/*
 * Singleton encoder that rejects every value: encode throws whatever EncodingHelper.unsupported
 * builds for the first argument. Loading the class also runs a descriptor build, so encoding
 * helper failures would surface at class initialization.
 */
package unnamed;

public final class ThrowingEncoder5 implements Encoder {

    public static final ThrowingEncoder5 INSTANCE = new ThrowingEncoder5();

    static {
        // Builds a nested descriptor with tags 1 to 4; the result is discarded.
        EncodingHelper.build(EncodingHelper.withAnnotation(FieldTag.class, EncodingHelper.withTag(EncodingHelper.withAnnotation(FieldTag.class, EncodingHelper.withTag(EncodingHelper.withAnnotation(FieldTag.class, EncodingHelper.withTag(EncodingHelper.withAnnotation(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncodingHelper.unsupported(obj);
    }
}
